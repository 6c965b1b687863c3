/*
 * Plain serializable fields for an order id, action state and payment method, with no value
 * checks.
 */
package com.garrilix.hualu.rxbus.model;

import java.io.Serializable;

public class RxOrderModel implements Serializable {
    /**
     * 订单id
     */
    public int orderId;

    /**
     * 操作状态
     */
    public int handleType;

    /**
     * 订单支付方式
     */
    public int payType;
}
