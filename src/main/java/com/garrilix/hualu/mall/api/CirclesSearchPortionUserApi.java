/*
 * Request descriptor for the member-server user name search; the path is fixed and getBodyType
 * makes the library send fields as JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//搜索部分用户
public class CirclesSearchPortionUserApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/user/client/api/searchUserLikeName";
    }
}
