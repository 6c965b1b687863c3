/*
 * Describes the request that loads the names of the user's post collection folders, sent with a
 * JSON body.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*动态收藏夹名称列表*/
public class DynamicCollectionNameListApi implements IRequestApi , IRequestType {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNewsType/client/api/loadUserNewsType";
    }

}
