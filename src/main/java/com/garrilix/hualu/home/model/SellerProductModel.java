/*
 * A goods count plus a ProductModel list; the count is stored separately, not derived from the
 * list.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class SellerProductModel implements Serializable{


    /**
     * goodsNum : 2
     */

    public int goodsNum;
    public List<ProductModel> goodsData;

}
