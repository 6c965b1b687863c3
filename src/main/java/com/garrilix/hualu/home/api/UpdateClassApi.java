/*
 * JSON request to the classFormDetail save endpoint; UpdateClassTimeApi uses the same resource but
 * targets saveTime instead.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateClassApi implements IRequestType, IRequestApi {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/classFormDetail/client/api/save";
    }
}
