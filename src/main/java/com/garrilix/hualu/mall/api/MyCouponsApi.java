/*
 * Request for the user's own coupons: a fixed coupon path, plus getBodyType returning JSON so
 * fields go as a JSON body.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//我的优惠券
public class MyCouponsApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/coupon/client/api/my";
    }
}
