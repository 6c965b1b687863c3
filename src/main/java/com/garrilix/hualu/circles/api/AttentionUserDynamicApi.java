/*
 * Describes the request for posts from followed users; CirclesSearchAttentionDynamicApi uses the
 * same path, and both send a JSON body.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*关注用户的动态*/
public class AttentionUserDynamicApi implements  IRequestType, IRequestApi {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/myFollowNewsList";
    }


}
