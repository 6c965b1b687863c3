/*
 * Fixed-path request for the hot search word list, default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//热搜词汇
public class SearchGoodsKeyWordApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/config/client/api/List";
    }
}
