/*
 * Names the app-server endpoint that loads commonly used errand addresses, sending the request as
 * a JSON body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>跑腿历史地址<p/>
 */
public class HistoryRunErrandsAddressApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/runningAddress/client/api/loadCommonUsedAddress";
    }
}
