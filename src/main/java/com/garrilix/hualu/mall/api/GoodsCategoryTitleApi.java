/*
 * Fixed-path request that lists commodity types, using the default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

public class GoodsCategoryTitleApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/zxhCommodityType/client/api/listType";
    }
}
