/*
 * Declares the endpoint loading the user's order authentication info; takes no parameters.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class IdentityAuthInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/member-server/userAuth/client/api/loadUserOrderAuthInfo";
    }
}
