/*
 * Builds the errand order detail path by appending the order id as its last segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class RunErrandsOrderDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        // For id 42 the path ends in runningOrderDetail/42.
        return "/app-server/runningErrands/client/api/runningOrderDetail/"+id;
    }
    private int id;

    public RunErrandsOrderDetailApi(int id) {
        this.id=id;
    }

}
