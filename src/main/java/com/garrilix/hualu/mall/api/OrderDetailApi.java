/*
 * Fetches one order's detail; getApi reads the public id on each call, so id 9 gives .../detail/9.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*订单详情*/
public class OrderDetailApi implements IRequestApi {
    public int id;

    @Override
    public String getApi() {
        return "/supermarket-server/supermarketOrder/client/api/detail/" + id;
    }

    public OrderDetailApi(int id) {
        this.id = id;
    }
}
