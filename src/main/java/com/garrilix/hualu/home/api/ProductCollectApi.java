/*
 * Builds the goods-collection request path from the id given to the constructor; no body type is
 * declared, so the library default applies.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

public class ProductCollectApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        // The id is appended as the last path segment, so an id of 42 yields
        // ".../goodsCollection/42".
        return  "/app-server/goodsCollection/client/api/goodsCollection/"+ id;
    }

    public ProductCollectApi(int id) {
        this.id = id;
    }
}
