/*
 * Request description for the share success endpoint; EasyHttp takes the path from getApi and
 * sends the request body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 分享后成功回调
 */
public class ShareSuccessApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/share/client/api/success";
    }
}
