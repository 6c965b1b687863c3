/*
 * Order settlement request: getApi returns the fixed settlement path and getBodyType makes the
 * library send the object's fields as JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

// 创建订单
public class CreateOrderApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/supermarketOrder/client/api/settlement";
    }
}
