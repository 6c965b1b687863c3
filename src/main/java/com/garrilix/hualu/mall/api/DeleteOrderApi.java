/*
 * Removes an order by id; the private id, set once in the constructor, ends the path.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//删除订单
public class DeleteOrderApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/supermarket-server/supermarketOrder/client/api/remove/" + id;
    }

    public DeleteOrderApi(int id) {
        this.id = id;
    }
}
