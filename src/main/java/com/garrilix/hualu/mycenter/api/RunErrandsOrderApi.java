/*
 * Names the endpoint that loads the errand order list and asks for a JSON request body; it holds
 * no query fields itself.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class RunErrandsOrderApi implements IRequestType, IRequestApi {


    @Override
    public String getApi() {
        return "/app-server/runningErrands/client/api/loadRunningOrderList";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
