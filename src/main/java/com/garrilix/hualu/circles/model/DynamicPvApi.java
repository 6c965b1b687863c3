/*
 * Describes a request to the news history endpoint for the com.hjq.http request library, with its
 * body sent as JSON. The class declares no fields of its own.
 */
package com.garrilix.hualu.circles.model;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class DynamicPvApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/app-server/history/client/api/getNewsHistory";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
