/*
 * Builds the blacklist setting path by appending the id given to the constructor, so id 3 gives
 * .../settingBlackUser/3.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class PullBlackApi implements IRequestApi {
    public int id;

    @Override
    public String getApi() {
        return "/app-server/userBlacklist/client/api/settingBlackUser/" + id;
    }

    public PullBlackApi(int id) {
        this.id = id;
    }
}
