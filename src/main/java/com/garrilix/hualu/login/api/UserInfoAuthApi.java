/*
 * Describes the student authentication request, sent as JSON; the class defines only the path and
 * the body type.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 验证学校信息
 */

public class UserInfoAuthApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userOrderAuth/client/api/studentAuth";
    }


}
