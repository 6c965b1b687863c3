/*
 * Describes the request for the recommended user list; RecommendAttentionUserApi targets the same
 * path, also with a JSON body.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 推荐用户
 */

public class CirclesRecommendApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/user/client/api/recommendUserList";
    }
}
