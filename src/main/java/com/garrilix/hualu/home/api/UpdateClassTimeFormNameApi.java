/*
 * JSON request to classTimetable/updateTitle, a sibling of UpdateClassTimeFormApi that differs
 * only in the last path segment.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateClassTimeFormNameApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/classTimetable/client/api/updateTitle";
    }
}
