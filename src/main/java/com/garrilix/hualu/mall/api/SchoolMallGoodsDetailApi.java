/*
 * Goods detail request: getApi appends the public id to queryIdApi, so id 10 gives
 * .../queryIdApi/10.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//通过参数id来获取内容
public class SchoolMallGoodsDetailApi implements IRequestApi {

    public SchoolMallGoodsDetailApi(int id) {
        this.id = id;
    }

    public int id;

    @Override
    public String getApi() {
        return "/supermarket-server/zxhCommoditySchool/client/api/queryIdApi/" + id;
    }
}
