/*
 * JSON request to the classForm save endpoint, differing from UpdateClassApi only in the resource
 * segment, classForm versus classFormDetail.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateClassFormNameApi implements IRequestType, IRequestApi {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/classForm/client/api/save";
    }
}
