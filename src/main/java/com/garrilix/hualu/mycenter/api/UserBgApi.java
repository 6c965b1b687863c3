/*
 * Names the system dictionary endpoint that loads the list of background images and asks for the
 * request body as JSON.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UserBgApi  implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/systemDic/client/api/loadBackImgList";
    }
}
