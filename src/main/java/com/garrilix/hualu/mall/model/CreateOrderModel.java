/*
 * Serializable result of creating an order: the order id and number, the total amount, and a time
 * window with a business flag.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;

public class CreateOrderModel implements Serializable{

    /**
     * supermarketOrderId : 275
     * orderNo : 20190911104807261148
     * totalAmount : 0.01
     * startTime : 09:00
     * endTime : 22:00
     * isBusiness : false
     */

    public int supermarketOrderId;
    public String orderNo;
    public double totalAmount;
    public String startTime;
    public String endTime;
    public boolean isBusiness;
}
