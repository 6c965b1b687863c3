/*
 * Describes the request that lists user labels; it takes no parameters.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 标签接口
 */

public class LableApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/member-server/userLabel/client/api/queryUserLabelList";
    }


}
