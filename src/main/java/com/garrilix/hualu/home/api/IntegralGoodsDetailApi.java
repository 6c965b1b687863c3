/*
 * Builds the detail path for one points goods item by appending its id to the get endpoint.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>积分兑换商品详情<p/>
 */
public class IntegralGoodsDetailApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/app-server/fictitiousGoods/client/api/getApiById/" + id;
    }

    public IntegralGoodsDetailApi(int id) {
        this.id = id;
    }
}
