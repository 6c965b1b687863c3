/*
 * Describes the scan-login grant request to the auth service, sent as JSON. The class itself holds
 * no fields.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 授权扫码
 */

public class AuthorizationLoginApi implements IRequestType, IRequestApi {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api-uaa/oauthScan/scanLoginGrant";
    }


}
