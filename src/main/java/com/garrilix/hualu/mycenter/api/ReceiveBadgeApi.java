/*
 * Builds the badge receive path from the constructor's id appended as the last segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class ReceiveBadgeApi implements IRequestApi {
    public int id;

    @Override
    public String getApi() {
        return "/app-server/badgeUser/client/api/receiveBadge/" + id;
    }

    public ReceiveBadgeApi(int id) {
        this.id = id;
    }
}
