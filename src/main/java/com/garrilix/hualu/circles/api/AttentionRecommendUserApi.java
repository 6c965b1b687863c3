/*
 * Describes the request for users recommended inside the following view, posted with a JSON body
 * to the recommend-user endpoint.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*关注里面推荐的用户*/
public class AttentionRecommendUserApi implements IRequestApi , IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    @Override
    public String getApi() {
        return "/app-server/userGlobal/client/api/loadRecommendUser";
    }

}
