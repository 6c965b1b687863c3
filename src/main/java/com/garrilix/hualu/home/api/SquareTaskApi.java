/*
 * Fixed-path request for the v2 user rule center list, with the default body type.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

public class SquareTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/task/client/api/loadUserRuleCenterList/v2";
    }
}
