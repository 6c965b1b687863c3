package com.garrilix.hualu.mall.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

import java.io.Serializable;

/**
 * 我的优惠券(有效、无效优惠券)请求
 */
public class RequestMyCouponsModel extends BaseRequestPageModel implements Serializable {

    /**
     * opt : 1
     * status : 0（0未使用 1已使用 2已失效）
     */

    public int opt;
    // 状态（0未使用 1已使用 2已失效）
    public int status;

    // 商场优惠券
    public double totalPrice;
    /**
     * Sent together with totalPrice; both are 0.0 when unset.
     */
    public double couponTotalPrice;
}
