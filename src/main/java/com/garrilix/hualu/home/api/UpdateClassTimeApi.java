/*
 * JSON request to classFormDetail/saveTime; picking this over UpdateClassApi changes only the
 * final path segment, not the body type.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateClassTimeApi implements IRequestApi,IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/classFormDetail/client/api/saveTime";
    }
}
