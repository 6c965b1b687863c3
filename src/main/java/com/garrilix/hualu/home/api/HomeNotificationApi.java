/*
 * Names the app-server endpoint that lists message log notifications.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>通知<p/>
 */
public class HomeNotificationApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/messageLog/client/api/list";
    }
}
