/*
 * Names the app-server endpoint that loads the current user's banners for the home popup; the
 * request is sent with a JSON body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>首页弹窗<p/>
 */
@SuppressWarnings("SpellCheckingInspection")
public class ActionApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/banner/client/api/loadMyBanner";
    }
}
