/*
 * Describes the request for home circle page data limited to the user's own school, sent with a
 * JSON body.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*首页圈子详情*/
public class CircleMultiApi implements IRequestApi , IRequestType {




    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/loadNewsCirclePageDataOurSchool";
    }


}
