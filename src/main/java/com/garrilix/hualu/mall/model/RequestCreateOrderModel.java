/*
 * Request body for creating an order from cart goods ids, an address id and a coupon id.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 生成订单command
 */

public class RequestCreateOrderModel implements Serializable {
    /**
     * orderSrc : 1
     * addressId : 1
     * cartGoodsId : [1,2]
     * couponId : 1
     * cartTime : 1566611239
     * selDeliveryTime : 2019-08-24 09:50
     * remarks : 啦啦啦
     */

    public int orderSrc = 1;
    public int addressId;
    public List<Integer> cartGoodsId;
    public int couponId;
    public long cartTime;
    public String selDeliveryTime;
    public String remarks;
}
