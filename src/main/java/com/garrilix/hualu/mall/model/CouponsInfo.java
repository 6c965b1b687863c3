package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here keeps canUseNum in step with the canUse flags of the entries in list.
 */
public class CouponsInfo implements Serializable{

    /**
     * canUseNum : 1
     * list : [{"useType":3,"scope":3,"validityType":1,"id":1,"couponCategory":0,"couponValue":6,"title":"满69可用","validityStartData":null,"validityEndData":null,"status":null,"useAmount":69,"canUse":true}]
     */

    public int canUseNum;
    public List<CouponsModel> list;

    public static class CouponsModel implements Serializable{

        /**
         * useType : 3
         * scope : 3
         * validityType : 1
         * id : 1
         * couponCategory : 0
         * couponValue : 6.0
         * title : 满69可用
         * validityStartData : null
         * validityEndData : null
         * status : null
         * useAmount : 69.0
         * canUse : true
         * 优惠券类型（1：满减券，2：折扣券）
         */

        public int useType;// 优惠券使用类型（1：全部使用，2：单独使用）
        public int scope;
        public int validityType;  // 有效类型/1:基于领取时间/2:固定时间/
        public int id;
        public int couponCategory;   // 优惠券类型 1 店铺优惠券  2 平台优惠券
        /**
         * In the sample, couponValue 6.0 and useAmount 69.0 go with the title 满69可用.
         */
        public double couponValue;
        public String title;
        public String validityStartData;
        public String validityEndData;
        /**
         * As an int this holds 0 when no value is given, so the null state in the note reads as 0.
         */
        public int status;  // 优惠券状态 null 未使用 1 已使用 2 已过期 3 未生效
        public double useAmount;
        public boolean canUse;   // true表示可用，false表示不可用
        /**
         * Not in the sample payload; starts false on each new object.
         */
        public boolean isSelected; // 是否选择
        public int couponType;
    }

}
