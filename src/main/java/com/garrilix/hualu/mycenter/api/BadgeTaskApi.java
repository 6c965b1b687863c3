/*
 * Builds the path loading tasks for a badge by appending the constructor's id as the last segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class BadgeTaskApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/app-server/task/client/api/loadTaskByBadgeId/" + id;
    }

    public BadgeTaskApi(int id) {
        this.id = id;
    }
}
