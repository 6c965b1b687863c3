/*
 * Exchanges an access token for a login token with the local_user grant, placing the access token
 * in the URL query.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 一键登陆
 */

public class OneKeyLoginApi implements IRequestApi {
    private String accessToken;

    @Override
    public String getApi() {
        return "/api-uaa/oauth/token?grant_type=local_user&accessToken=" + accessToken;
    }

    public OneKeyLoginApi(String accessToken) {
        this.accessToken = accessToken;
    }


}
