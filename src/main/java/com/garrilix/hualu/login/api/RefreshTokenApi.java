/*
 * Describes a token-endpoint request that trades a refresh token for new tokens. Grant type and
 * refresh token are set with chained setters and kept in fields, not in the URL.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 刷新并获取令牌
 */

public class RefreshTokenApi implements IRequestApi {
    private String grant_type;
    private String refresh_token;


    @Override
    public String getApi() {
        return "/api-uaa/oauth/token";
    }

    /**
     * The grant type is not fixed here; the caller supplies it.
     */
    public RefreshTokenApi setGrantType(String grant_type) {
        this.grant_type = grant_type;
        return this;
    }

    public RefreshTokenApi setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
        return this;
    }


}
