/*
 * Request descriptor for the app-server school list endpoint; getApi supplies the fixed path and
 * getBodyType selects a JSON body.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//获取商户所有的学校
public class AllSchoolStoresApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/school/client/api/locationSchoolAll";
    }
}
