/*
 * Names the endpoint for changing an errand order's status and asks for the request body as JSON;
 * the class holds no state.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class RunErrandsOrderStatusChangeApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/app-server/runningErrands/client/api/runningOrderChange";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
