/*
 * Describes the request that saves or unsaves one post, with the post id placed at the end of the
 * path.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*动态收藏与取消收藏*/
public class ArticlesCollectionApi implements IRequestApi {

    public int id;

    @Override
    public String getApi() {
        // For id 42 the path ends in "/circleNewsCollection/42".
        return "/app-server/circleNewsCollection/client/api/circleNewsCollection/"+id;
    }

    public ArticlesCollectionApi(int id) {
        this.id = id;
    }
}
