/*
 * Coupon centre list request: a fixed supermarket-server path with a JSON body, the same path
 * CanReceiveCouponsApi uses with the default body.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//优惠卷中心列表
public class CouponsCentreApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/coupon/client/api/list";
    }
}
