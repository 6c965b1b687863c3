/*
 * Describes the request for the paged list of the user's saved posts; it sets no body type.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*分页查询个人收藏*/
public class ArticlesCollectionListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/circleNewsCollection/client/api/loadPageArticleNews";
    }


}
