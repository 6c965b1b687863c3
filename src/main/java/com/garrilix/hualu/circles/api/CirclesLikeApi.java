/*
 * Describes the request that toggles a like on one post; the same path both likes and cancels,
 * keyed by the id.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*点赞。*/
public class CirclesLikeApi implements IRequestApi {

    private int id;

    public CirclesLikeApi(int id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNewsLike/client/api/newsLikeOrCancel/"+id;
    }


}
