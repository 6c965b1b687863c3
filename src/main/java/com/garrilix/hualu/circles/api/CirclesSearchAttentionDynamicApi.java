/*
 * Describes the request for searching within followed users' posts, sharing the myFollowNewsList
 * path with AttentionUserDynamicApi.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*关注里面的搜索*/
public class CirclesSearchAttentionDynamicApi implements IRequestApi , IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/myFollowNewsList";
    }


}
