/*
 * Fixed-path request for recommended school goods, default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//推荐商品
public class RecommendGoodsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/zxhCommoditySchool/client/api/recommendList";
    }
}
