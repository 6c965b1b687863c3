/*
 * Fixed-path request for the server's current date, using the default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//当前系统时间
public class CurrentSystemTimeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/toDay";
    }
}
