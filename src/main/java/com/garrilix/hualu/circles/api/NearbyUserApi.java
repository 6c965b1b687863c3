/*
 * Describes the request for people nearby, sharing the nearBySearch path and JSON body with
 * NearbyShortDistanceUserApi.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 获取周边人
 */
public class NearbyUserApi implements IRequestType ,IRequestApi {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userPosition/client/api/nearBySearch";
    }

}
