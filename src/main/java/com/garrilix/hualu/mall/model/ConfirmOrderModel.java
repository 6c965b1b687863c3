/*
 * Serializable data holder for the order-confirmation screen, combining the time window, delivery
 * and coupon amounts, the chosen address and the list of cart goods. All fields are public and set
 * directly, and primitive fields read 0 or false when never assigned.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单model
 */

public class ConfirmOrderModel implements Serializable {

    public String startTime;
    public String endTime;

    public double deliveryConditionPrice;
    public double deliveryPrice;

    public double totalPrice;
    public double useAmount;
    public double couponTotalPrice;
    public int couponNum;
    public boolean onOff;
    public boolean business;
    public boolean existDeliveryCondition;

    public String mobile;
    public String addressNickname;
    public int addressGender;
    public String addressDetail;
    public String houseNumber;
    public int addressId;
    public String addressSchoolName;
    public int schoolId;

    public long toDay;
    public long cartTime;

    public List<ShoppingCartGoodsModel> goodsList;

}
