/*
 * Requests an SMS validation code. The mobile number and scene code are set through chained
 * setters and kept in fields rather than in the URL.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 发送手机验证码
 */

public class SendCodeApi implements IRequestApi {
    private String mobile;
    private String sceneCode;

    public SendCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SendCodeApi setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/uaa-server/validata/smsCode";
    }


}
