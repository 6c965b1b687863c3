/*
 * Declares the endpoint that loads the user's account info, with no parameters.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class BidingAccountInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/member-server/userPayInfo/client/api/loadUserAccountInfo";
    }
}
