/*
 * Declares the pay-server endpoint that sends a code for account settings; no parameters.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class PayCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/pay-server/userAccount/client/api/userAccountSettingSendCode";
    }
}
