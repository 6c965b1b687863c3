/*
 * Describes the request for the red packet awarded on pulling down the circle feed.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*圈子下拉红包*/
public class PullDownRedApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/redAwardWithCircleNews";
    }

}
