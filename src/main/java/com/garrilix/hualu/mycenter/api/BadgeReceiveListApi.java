/*
 * Builds the badge receive list path by appending the constructor's id, so id 7 gives
 * .../loadBadgeReceiveList/7.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class BadgeReceiveListApi implements IRequestApi {
    public int id;

    @Override
    public String getApi() {
        return "/app-server/badgeUser/client/api/loadBadgeReceiveList/" + id;
    }

    public BadgeReceiveListApi(int id) {
        this.id = id;
    }
}
