/*
 * Names the app-server endpoint that records comic viewing history, sending its request as a JSON
 * body through the HTTP library.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>添加漫画历史记录<p/>
 */
public class AddCartoonHistoryApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/news/client/api/addXmanhuaLog";
    }
}
