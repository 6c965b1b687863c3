/*
 * Loads goods detail by id: the constructor's id becomes the last path segment, so id 7 gives
 * ".../loadGoodsDetail/7".
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

public class ProductDetailApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/app-server/goods/client/api/loadGoodsDetail/" + id;
    }

    public ProductDetailApi(int id) {
        this.id = id;
    }
}
