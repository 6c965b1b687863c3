/*
 * Fixed-path request for the home flash-sale cycle activity index, default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//顶部快闪
public class HomeFlashSaleApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/cycleActivity/client/api/index";
    }
}
