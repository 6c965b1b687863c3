/*
 * Describes the request that fetches a follow list through the userFansMul endpoint, a different
 * path from the one AttentionListApi uses.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 获取关注列表
 */

public class AttentionUserListApi implements IRequestType, IRequestApi {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userFans/client/api/userFansMul";
    }
}
