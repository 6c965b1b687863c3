/*
 * Request descriptor for loading a page of goods; it holds no fields and declares a JSON body type
 * with a fixed path.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ProductApi implements IRequestApi,IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return  "/app-server/goods/client/api/loadGoodsPage";
    }
}
