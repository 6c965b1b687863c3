/*
 * Serializable payment result for a supermarket order: order id and number, channel order id, pay
 * type code, total amount and a payData string.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class SchoolGoodsPayModel implements Serializable{
    // 钱包的model

    /**
     * supermarketOrderId : 123
     * orderNo : 1245678
     * channelOrderId : 789
     * payType : 1
     * totalAmount : 0.00
     * payData :
     */

    public int supermarketOrderId;
    public String orderNo;
    public String channelOrderId;
    public int payType;
    public double totalAmount;
    public String payData;

}
