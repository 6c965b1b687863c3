/*
 * Serializable payload for one supermarket order: order number, times, status, buyer, address and
 * horseman contacts, total amount and the ordered goods. It is a slimmer form of
 * SchoolOrderDetailModel, with its own nested OrderGoodsModel and SaleGoods types that match those
 * in the detail class, except that this goods line has no amount field.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class SchoolOrderModel implements Serializable{

    /**
     * orderNo : 20190904172441324427
     * finishTime :
     * totalAmount : 0.01
     * createTime : 1567589081000
     * status : 1
     * horsemanName : 饿了么
     * addressGender : 1
     * schoolId : 10
     * commodityList : [{"id":109,"orderId":78,"orderNo":"20190904172441324427","partnerGoodsId":75,"goodsId":75,"goodsName":"测试科目九123","goodsImg":"/1567645544022965020403432076058b53QD6.png","price":0.01,"realPrice":0.01,"quantity":1,"promotion":null,"createTime":1567589081000,"schoolId":10,"uid":1}]
     */

    public int supermarketOrderId;
    public String orderNo;
    public String buyerMobile;
    public String addressDetail;
    public String finishTime;
    /**
     * Only totalAmount is kept here; the split into goods, coupon and paid amounts is in
     * SchoolOrderDetailModel.
     */
    public double totalAmount;
    public String remarks;
    public long createTime;
    public int status;
    public String horsemanName;
    public String horsemanMobile;
    public int addressGender;
    public String addressNickname;
    public int schoolId;
    public String addressSchoolName;
    /**
     * isExpand is not part of the sample payload and is false when never set.
     */
    public boolean isExpand;
    /**
     * The sample shows a null promotion on its goods line, so code reading promotion must expect
     * null.
     */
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
         * price : 0.01
         * realPrice : 0.01
         * quantity : 1
         * promotion : null
         * createTime : 1567589081000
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
        public SaleGoods promotion;
        public long createTime;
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

        public int quantity;
        public int type;  // 1 满减  2 折扣
        /**
         * value and useAmount are strings; the sample carries 6.0 and 0.0.
         */
        public String value;
        public int promotionId;
        public String useAmount;
        public int title; // 0 显示满18减2  1 显示满18打8折
    }

}
