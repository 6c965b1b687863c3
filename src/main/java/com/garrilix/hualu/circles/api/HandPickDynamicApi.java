/*
 * Describes the request for the featured screen, which loads home recommendations with no body
 * type set.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*精选界面接口的封装*/
public class HandPickDynamicApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/loadHomeRecommend";
    }

}
