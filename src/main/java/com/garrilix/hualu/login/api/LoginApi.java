/*
 * Describes a token request whose grant type, phone and validation code are set through chained
 * setters. Unlike the mobile_code request, the URL has no query string, so these values live only
 * in the fields.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 手机登陆
 */

public class LoginApi implements IRequestApi {
    private String grant_type;
    private String phone;
    private String validCode;


    @Override
    public String getApi() {
        return "/api-uaa/oauth/token";
    }

    public LoginApi setGrant_type(String grant_type) {
        this.grant_type = grant_type;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginApi setValidCode(String validCode) {
        this.validCode = validCode;
        return this;
    }


}
