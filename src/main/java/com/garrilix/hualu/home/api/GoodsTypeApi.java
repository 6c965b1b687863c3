/*
 * Names the app-server endpoint that lists the categories of exchangeable goods.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>兑换商品类型<p/>
 */
public class GoodsTypeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/fictitiousGoodsClass/client/api/lList";
    }
}
