/*
 * Express options response: money balance as a string, integral balance as an int, goods norms in
 * runningNorms and type entries in dicList.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class ExpressModel implements Serializable {


    public String balance;
    public int integralBalance;
    public List<ExpressGoodsModel> runningNorms;
    public List<ExpressTypeModel> dicList;

    public static class ExpressTypeModel implements Serializable {
        public String dicCode;
        public String dicValue;
        public boolean dicIsDefault;
    }


    /**
     * Both price and integralPrice are ints, unlike the string balance above, so comparing them
     * with balance needs a conversion first.
     */
    public static class ExpressGoodsModel implements Serializable {
        public int id;
        public String title;
        public String normsDesc;
        public int integralPrice;
        public int price;
        public String icon;
        public boolean isSelect;

    }
}
