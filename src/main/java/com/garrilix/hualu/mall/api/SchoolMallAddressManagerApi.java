/*
 * Fixed-path request listing the user's saved addresses, default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*用户地址查询*/
public class SchoolMallAddressManagerApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member-server/userCommodityAddress/api/list";
    }
}
