/*
 * Declares the badge ranking list endpoint path, with no request fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class BadgeRankApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/badgeUser/client/api/badgeRankingList";
    }
}
