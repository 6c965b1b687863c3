/*
 * Describes the request that removes one post by id; the constructor's id becomes the last path
 * segment.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*删除动态*/
public class CirclesDeleteApi implements IRequestApi {

    private int id;

    public CirclesDeleteApi(int id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/removeNewsById/"+id;
    }

}
