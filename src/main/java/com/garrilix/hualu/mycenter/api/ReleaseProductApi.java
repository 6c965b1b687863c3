/*
 * Declares the goodsVerify submit-goods-info endpoint with a JSON body type; the class holds no
 * goods fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReleaseProductApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/goodsVerify/client/api/submitGoodsInfo";
    }

}
