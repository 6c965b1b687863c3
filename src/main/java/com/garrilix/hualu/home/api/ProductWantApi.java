/*
 * Builds the goodsWanted statistics path by appending the constructor's id; no body type is
 * declared, so the library default applies.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

public class ProductWantApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/app-server/goodsStatistics/client/api/goodsWanted/"+id;
    }

    public ProductWantApi(int id) {
        this.id = id;
    }
}
