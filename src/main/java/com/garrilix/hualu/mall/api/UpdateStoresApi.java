/*
 * Sends to the app-server schoolLog path with a JSON body type; the class declares no fields of
 * its own.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*记录商户点击*/
public class UpdateStoresApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/school/client/api/schoolLog";
    }
}
