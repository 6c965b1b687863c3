/*
 * Describes the request that lists school information; the class itself carries no parameters.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 根据首字母获取学校名称
 */

public class SchoolNameApi implements IRequestApi {



    @Override
    public String getApi() {
        return "/app-server/school/client/api/querySchoolInfoList";
    }


}
