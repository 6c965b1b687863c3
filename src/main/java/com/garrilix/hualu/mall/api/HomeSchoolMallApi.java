/*
 * Campus mall home data request; the path sits under a manage api route, and getBodyType makes the
 * request body JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//获取校园商城首页数据
public class HomeSchoolMallApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/zxhCommodityType/manage/api/index";
    }
}
