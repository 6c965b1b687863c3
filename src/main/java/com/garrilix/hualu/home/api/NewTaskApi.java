/*
 * Names the app-server endpoint that lists the novice tasks.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>新手任务列表<p/>
 */
public class NewTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/task/client/api/noob";
    }
}
