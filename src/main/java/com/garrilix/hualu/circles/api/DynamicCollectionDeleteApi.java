/*
 * Describes the request that removes one post collection folder, so id 3 gives a path ending in
 * "/removeNewsType/3".
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

public class DynamicCollectionDeleteApi implements IRequestApi {

    /**
     * Public field, so reassigning it changes the path built next.
     */
    public int id;

    @Override
    public String getApi() {
        return "/app-server/circleNewsType/client/api/removeNewsType/"+id;
    }

    public DynamicCollectionDeleteApi(int id) {
        this.id = id;
    }
}
