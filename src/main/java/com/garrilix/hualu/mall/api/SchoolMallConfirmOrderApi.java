/*
 * Order confirmation request to the shopping cart service; the path is fixed and getBodyType makes
 * the library send fields as JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*订单信息*/
public class SchoolMallConfirmOrderApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/confirmOrder";
    }
}
