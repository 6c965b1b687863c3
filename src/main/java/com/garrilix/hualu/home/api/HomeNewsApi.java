/*
 * Names the app-server endpoint that pages through home news items, sending the query as a JSON
 * body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>首页数据<p/>
 */
public class HomeNewsApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/news/client/api/queryApiPage";
    }
}
