/*
 * Names the pay-server endpoint that checks account settings and sends a code, with the request
 * body sent as JSON.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class VerificationCodeApi implements IRequestApi ,IRequestType {
    @Override
    public String getApi() {
        return "/pay-server/userAccount/client/api/checkSettingSendCode";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
