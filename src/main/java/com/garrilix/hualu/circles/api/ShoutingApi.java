/*
 * Request description for releasing shouting or office circle news; EasyHttp takes the path from
 * getApi and sends the body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ShoutingApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/shoutingOrOfficeRelease";
    }
}
