/*
 * Builds the request for a list of order reasons, filtered by a reason type sent as a query
 * parameter.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class RunErrandsCancelApi implements IRequestApi {

    @Override
    public String getApi() {
        // A null type is appended as the literal text null.
        return "/app-server/goodsOrder/client/api/loadUserOrderReasonList?reasonType="+type;
    }

    private String type;

    public RunErrandsCancelApi(String type) {
        this.type=type;
    }
}
