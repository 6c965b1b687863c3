/*
 * Describes the request that lists school information for new users; it takes no parameters.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取新用户学校信息列表
 */

public class SchoolInfoApi implements IRequestApi {



    @Override
    public String getApi() {
        return "/app-server/school/client/api/queryNewUserSchoolInfoList";
    }


}
