/*
 * Describes the request that loads one post's detail, so id 5 gives a path ending in
 * "/loadNewsDetail/5".
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*动态详情*/
public class CirclesDetailApi implements IRequestApi {

    private int id;

    public CirclesDetailApi(int id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/loadNewsDetail/"+id;
    }

}
