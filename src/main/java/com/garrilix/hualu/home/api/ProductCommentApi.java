/*
 * Request descriptor for the targetObjectComment endpoint: fixed path, JSON body, and no
 * per-request fields of its own.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ProductCommentApi implements IRequestApi,IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/comment/client/api/targetObjectComment";
    }
}
