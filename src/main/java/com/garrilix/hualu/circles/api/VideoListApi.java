/*
 * Request description for loading home videos; EasyHttp takes the path from getApi and serializes
 * the request body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class VideoListApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/loadHomeVideo";
    }
}
