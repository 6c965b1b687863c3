/*
 * Declares the circle news collection query endpoint, with no request fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class MyCollectionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/queryCircleNewsCollection";
    }
}
