/*
 * Names the member-server endpoint for getting user info, with no explicit body type.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/member-server/user/client/api/getUserInfo";
    }
}
