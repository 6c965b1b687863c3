/*
 * Plain data holder for one coupon entry, with public fields and no logic; Serializable lets
 * instances go through Java serialization.
 */
package com.garrilix.hualu.mall.api;

import java.io.Serializable;

public class CouponsCentreModel implements Serializable {
    /**
     * isReceive and receive are separate fields, and no code here ties their values together.
     */
    public boolean isReceive;
    public String createTime;
    public int id;
    public String couponName;
    public double couponValue;
    public int validityDays;
    public String validityStartData;
    public String validityEndData;
    public double useAmount;
    public int validityType;//1 按天 2 按日期
    public int useType;//1 通用 2 分类
    public int quantity;
    public int receivedQuantity;
    public int quantityType;// 0 无限制 1 有限制
    public int couponType;//1 店铺 2 所有
    public int status;
    public boolean receive;
    public String jumpTarget;
}
