/*
 * Builds a token request for the mobile_code grant, with phone, validation code and code sent as
 * query parameters in the URL.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 手机登陆
 */

public class BindingPhoneLoginApi implements IRequestApi, IRequestType {
    public String phone;
    public String validCode;
    public String code;

    @Override
    public String getApi() {
        return "/api-uaa/oauth/token?grant_type=mobile_code&phone=" + phone + "&validCode=" + validCode + "&code="+code;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * The three values are stored as given and are read only when getApi builds the URL.
     */
    public BindingPhoneLoginApi(String phone, String validCode,String code) {
        this.phone = phone;
        this.validCode = validCode;
        this.code = code;
    }


}
