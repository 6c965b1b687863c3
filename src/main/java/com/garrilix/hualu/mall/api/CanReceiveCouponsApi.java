/*
 * Coupon list request; same path as CouponsCentreApi but without the JSON body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//可领取的优惠券
public class CanReceiveCouponsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/coupon/client/api/list";
    }
}
