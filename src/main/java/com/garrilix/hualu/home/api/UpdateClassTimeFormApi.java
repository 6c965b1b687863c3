/*
 * JSON request to the classTimetable update endpoint; UpdateClassTimeFormNameApi targets
 * updateTitle on the same resource instead.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateClassTimeFormApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/classTimetable/client/api/update";
    }
}
