/*
 * Fixed-path request for the new-user coupon claim, using the library's default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//app新用户领取
public class AppNewCouponsReceiveApi implements IRequestApi{

    @Override
    public String getApi() {
        return "/supermarket-server/coupon/client/api/receiveNewUser";
    }
}
