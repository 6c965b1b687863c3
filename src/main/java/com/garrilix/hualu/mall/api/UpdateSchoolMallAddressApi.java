/*
 * Address update request: getApi returns the member-server update path and getBodyType sends
 * fields as JSON; it declares no fields itself.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdateSchoolMallAddressApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userCommodityAddress/api/update";
    }
}
