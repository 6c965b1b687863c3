/*
 * Declares the paged goods collection endpoint and a JSON body type; paging values are not fields
 * of this class.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ProductCollectListApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/goodsCollection/client/api/loadGoodsCollectionPage";
    }
}
