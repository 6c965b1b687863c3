/*
 * Describes the request that loads the global client configuration; it sends no parameters.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * APP更新
 */

public class AppUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/systemSetting/client/api/loadGlobalConfig";
    }


}
