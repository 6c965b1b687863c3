/*
 * Gives the path requested to refresh the chat service token; no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*刷新融云Token*/
public class RongRefreshTokenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/rong/client/api/refreshToken";
    }
}
