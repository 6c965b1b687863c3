/*
 * Describes the request for users recommended from the same school, posted as JSON to the
 * user-global service.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*同校推荐*/
public class CirclesAllSchoolUserRecommendApi implements IRequestApi , IRequestType {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/userGlobal/client/api/loadOurSchoolRecommendUser";
    }


}
