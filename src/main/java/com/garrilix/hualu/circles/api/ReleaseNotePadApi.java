/*
 * Request description for the notepad add endpoint; EasyHttp takes the path from getApi and
 * serializes the request body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ReleaseNotePadApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/notepad/client/api/add";
    }
}
