/*
 * Request descriptor for the goods pre-order call: a fixed relative path sent with a JSON body,
 * with no fields of its own.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PlaceOrderApi implements IRequestApi,IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/goodsOrder/client/api/goodsBuyPreOrder";
    }
}
