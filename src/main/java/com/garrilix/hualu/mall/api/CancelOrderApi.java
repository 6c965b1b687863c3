/*
 * Builds the cancel-order path from an order id that getApi reads on every call.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//取消订单
public class CancelOrderApi implements IRequestApi {
    public int id;

    @Override
    public String getApi() {
        // For id 42 this yields .../cancelOrder/42; changing the public id before sending changes
        // the path.
        return "/supermarket-server/supermarketOrder/client/api/cancelOrder/" + id;
    }

    public CancelOrderApi(int id) {
        this.id = id;
    }
}
