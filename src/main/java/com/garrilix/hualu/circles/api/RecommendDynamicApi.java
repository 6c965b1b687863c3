/*
 * Describes the request for the recommended screen, which loads home posts page by page.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*推荐界面请求*/
public class RecommendDynamicApi implements IRequestApi {




    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/loadHomeByPage";
    }


}
