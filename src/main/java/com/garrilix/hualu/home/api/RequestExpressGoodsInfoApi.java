/*
 * Fixed-path request for running norms and type data, with no fields and the library's default
 * body type.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

public class RequestExpressGoodsInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/runningNormsGoods/client/api/runningNormsAndTypeData";
    }
}
