/*
 * Request description for the topic news list endpoint; EasyHttp takes the path from getApi and
 * sends the request body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class TopicDetailDynamicApi implements IRequestApi , IRequestType{
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleTopic/client/topicNewsList";
    }
}
