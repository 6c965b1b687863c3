/*
 * Declares the endpoint loading the goods type list, with a JSON body type and no request fields
 * in the class.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ProductClassApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/goodsType/client/api/loadGoodsTypeList";
    }

}
