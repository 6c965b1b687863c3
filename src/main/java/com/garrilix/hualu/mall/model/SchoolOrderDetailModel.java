/*
 * Serializable detail payload for one supermarket order: order numbers and times, buyer, address
 * and horseman contacts, an amount breakdown, payment data, pickup and delivery-time fields, and
 * the ordered goods. Each goods line is an OrderGoodsModel whose promotion, when present, is a
 * SaleGoods; both are nested here and are separate types from the same-named classes in
 * SchoolOrderModel.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class SchoolOrderDetailModel implements Serializable{

    /**
     * orderNo : 20190904172441324427
     * finishTime :
     * deliverMoney : 0.8
     * createTime : 1567589081000
     * status : 1
     * horsemanName : 饿了么
     * addressGender : 1
     * customerId : 1
     * schoolId : 10
     * customerNickname : null
     * overTime : 941
     * totalAmount : 0.8
     * realPayAmount : 0.8
     * goodsTotalAmount : 0
     * couponAmount : 0
     * payType : 2
     * payData : null
     * commodityList : null
     * houseNumber : 948
     * pickingCode :
     * selDeliveryTime :
     * isDeliveryTime : false
     */

    public int supermarketOrderId;
    public String orderNo;
    public String buyerMobile;
    public String addressDetail;
    public String finishTime;
    public double deliverMoney;
    public String remarks;
    public long createTime;
    /**
     * channelOrderId is an int here but a String in SchoolGoodsPayModel, so copying between them
     * needs a conversion.
     */
    public int channelOrderId;
    public int status;
    public String horsemanName;
    public String horsemanMobile;
    public int addressGender;
    public String addressNickname;
    public int customerId;
    public int schoolId;
    public String customerNickname;
    public String addressSchoolName;
    /**
     * overTime is an int here, while OrderPayInfo stores its overTime as a long.
     */
    public int overTime;
    public String customerUsername;
    /**
     * totalAmount, realPayAmount, goodsTotalAmount and couponAmount are independent doubles;
     * nothing in this class checks that they add up.
     */
    public double totalAmount;
    public double realPayAmount;
    public double goodsTotalAmount;
    public double couponAmount;
    public int payType;
    public String payData;
    public String houseNumber;
    public String pickingCode;
    public String selDeliveryTime;
    public boolean isDeliveryTime; // 标识增加是否显示送达时间（true显示，false不显示）
    public double deliverySubtractCondition; // 是否满足减免配送费条件(减免配送费金额，为空或0表示不满足)
    public List<OrderGoodsModel> commodityList;

    public static class OrderGoodsModel implements Serializable{
        /**
         * id : 109
         * orderId : 78
         * orderNo : 20190904172441324427
         * partnerGoodsId : 75
         * goodsId : 75
         * goodsName : 测试科目九123
         * goodsImg : /1567645544022965020403432076058b53QD6.png
         * price : 0.8
         * realPrice : 0.8
         * quantity : 1
         * promotion : null
         * createTime : 1567589081000
         * amount : 0.0
         * schoolId : 10
         * uid : 1
         */

        public int id;
        public int orderId;
        public String orderNo;
        public int partnerGoodsId;
        public int goodsId;
        public String goodsName;
        public String goodsImg;
        public double price;
        public double realPrice;
        public int quantity;
        /**
         * Null in the sample, so a goods line may carry no promotion.
         */
        public SaleGoods promotion;
        public long createTime;
        /**
         * amount exists only on this OrderGoodsModel, not on the one in SchoolOrderModel.
         */
        public double amount;
        public int schoolId;
        public int uid;
    }

    public static class SaleGoods implements Serializable{
        /**
         * type : 1
         * value : 6.0
         * promotionId : 2
         * useAmount : 0.0
         * title : 满0可减6
         */

        public int quantity; // 购买疯狂减价的数量
        public int type;  // 1 满减  2 折扣（右上角标的提升）
        /**
         * value and useAmount are strings even though the sample shows numbers such as 6.0 and
         * 0.0, so parse them before doing arithmetic.
         */
        public String value;
        public int promotionId;
        public String useAmount;
        public int title; // 0 显示满18减2  1 显示满18打8折
    }

}
