/*
 * Names the app-server endpoint that fetches the app's configuration.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>获取app配置文件<p/>
 */
public class AppConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/appConFig/client/api/getAppConFig";
    }
}
