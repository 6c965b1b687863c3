/*
 * Builds the goods removal path by appending the id passed to the constructor as the final
 * segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class ProductDeleteApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/app-server/goods/client/api/removeGoodsById/" + id;
    }

    public ProductDeleteApi(int id) {
        this.id = id;
    }
}
