/*
 * Describes the request for looking up users by position; NearbyUserApi uses the same nearBySearch
 * path, also as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 附近用户  位置查询用户
 */
public class NearbyShortDistanceUserApi implements IRequestApi , IRequestType {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userPosition/client/api/nearBySearch";
    }

}
