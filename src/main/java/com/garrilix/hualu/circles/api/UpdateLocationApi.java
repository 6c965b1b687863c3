/*
 * Request description for the member-server near news info list; EasyHttp takes the path from
 * getApi and sends the body as JSON.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateLocationApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userPosition/client/api/nearNewsInfoList";
    }
}
