package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class ShoppingCartGoodsModel implements Serializable{

    /**
     * type : 1
     * goodsId : 75
     * price : 0.01
     * realPrice : 6.01
     * quantity : 0
     * title : 测试科目九123
     * imgUrl : /1567645544022965020403432076058b53QD6.png
     * promotion : null
     * commodityId : 75
     * promotionJson :
     * cosPrice : 0.0
     * select : true
     */

    public int id;
    public int type;
    public int goodsId;
    public double price;
    public double realPrice;
    public int quantity;
    public String title;
    public String imgUrl;
    public SaleGoods promotion;
    public int commodityId;
    /**
     * Empty in the sample; promotion is a separate object field, and nothing here keeps the two in
     * step.
     */
    public String promotionJson;
    public double cosPrice;
    public boolean select;
    public String shopName;
    public int stockNum;
    public boolean isQuota; // true 表示存在限时抢购，false表示不存在限时抢购
    /**
     * A String meant to hold "0" or "1" per its note, not a boolean like isQuota.
     */
    public String isScope; // 是否使用了仅限用户（0：不使用，1：使用）
    /**
     * Same shape as the SaleGoods classes in the order models, but a separate type.
     */
    public static class SaleGoods implements Serializable{
        /**
         * type : 3
         * value : 2
         * promotionId : 1
         * useAmount : 0.0
         * title : 满0可减2
         */

        public int quantity;
        public int type; // 1 满减  2 折扣
        public String value;
        public int promotionId;
        public String useAmount;
        public int title; // 0 显示满18减2  1 显示满18打8折

    }
}
