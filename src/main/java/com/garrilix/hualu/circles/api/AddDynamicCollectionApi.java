/*
 * Describes the request that adds a post collection folder or renames an existing one, through one
 * endpoint for both.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*添加或修改动态收藏夹名字接口*/
public class AddDynamicCollectionApi implements IRequestApi , IRequestType {

    /**
     * Parameters go out as a JSON body rather than as form fields.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNewsType/client/api/insertOrUpdateNewsType";
    }
}
