/*
 * Builds a share-action path by appending an id as its last segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class ShareCountApi implements IRequestApi {

    @Override
    public String getApi() {
        // For id 7 the path ends in shareAction/7.
        return "/app-server/goodsVerify/client/api/shareAction/"+id;
    }

    private int id;

    public ShareCountApi(int id) {
        this.id=id;
    }
}
