/*
 * Names the app-server endpoint that lists comic history entries, sending the request as a JSON
 * body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>漫画历史记录<p/>
 */
public class CartoonHistoryApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/news/client/api/listStory";
    }
}
