/*
 * Requests a token from the openid endpoint for a third-party login, with openId and mode in the
 * URL query and a JSON body type.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 第三方授权登录
 */

public class OtherLoginApi implements IRequestType, IRequestApi {
    public String openId;
    public String mode;

    @Override
    public String getApi() {
        return "/uaa-server/oauth/openid/token?openId=" + openId + "&mode=" + mode;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * Both values are read only when getApi builds the URL.
     */
    public OtherLoginApi(String openId, String mode) {
        this.openId = openId;
        this.mode = mode;
    }
}
