/*
 * Cart contents request to the myCartNew path; no fields are declared, and getBodyType selects a
 * JSON body.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*商品列表*/
public class ShoppingCartDetailApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/myCartNew";
    }
}
