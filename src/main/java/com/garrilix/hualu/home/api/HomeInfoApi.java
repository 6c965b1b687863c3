/*
 * Names the app-server endpoint that lists recommended news items.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>推荐列表<p/>
 */
public class HomeInfoApi implements IRequestApi{

    @Override
    public String getApi() {
        return "/app-server/news/client/api/list";
    }
}
