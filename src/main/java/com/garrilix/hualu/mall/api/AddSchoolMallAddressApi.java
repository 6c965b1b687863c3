/*
 * Request descriptor for inserting a campus mall address: getApi gives the member-server insert
 * path, and getBodyType makes the request fields go as JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*增加校园商城用户地址*/
public class AddSchoolMallAddressApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userCommodityAddress/api/insert";
    }
}
