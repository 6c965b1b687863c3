/*
 * Describes the request for the visitor history of a personal homepage, sent with a JSON body to
 * the member server.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*个人主页pv列表*/
public class HomePvListApi implements IRequestApi , IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userVisitor/client/api/queryUserHomeHistory";
    }


}
