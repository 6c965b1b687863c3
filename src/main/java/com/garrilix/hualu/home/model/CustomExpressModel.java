/*
 * Holds a pick-up code, express type name and code, a weight id, two flags, and a list reusing
 * ExpressModel.ExpressGoodsModel.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class CustomExpressModel implements Serializable {


    public String pickUpCode;
    public String expressType;
    public String expressTypeCode;
    public int weightId;
    public boolean isSelectWeight;
    public boolean dicIsDefault;
    public List<ExpressModel.ExpressGoodsModel> expressGoodsModelList;
}
