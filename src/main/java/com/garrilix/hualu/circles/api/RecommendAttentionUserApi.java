/*
 * Describes the request for the recommended user module, sharing its path and JSON body with
 * CirclesRecommendApi.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*推荐用户模块*/
public class RecommendAttentionUserApi implements IRequestApi , IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/user/client/api/recommendUserList";
    }

}
