/*
 * Paged category goods query; the class holds no paging fields itself, only the fixed queryPageApi
 * path and a JSON body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//分页查询分类商品
public class QueryCategoryGoodsApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/zxhCommoditySchool/client/api/queryPageApi";
    }
}
