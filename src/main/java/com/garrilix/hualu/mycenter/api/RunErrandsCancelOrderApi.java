/*
 * Names the errand order cancel endpoint and asks for a JSON request body; the class itself
 * carries no fields to send.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class RunErrandsCancelOrderApi implements IRequestType, IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/runningErrands/client/api/runningOrderCancel";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
