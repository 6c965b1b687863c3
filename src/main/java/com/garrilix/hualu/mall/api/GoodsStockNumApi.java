/*
 * Stock query for the goods id appended to the path, using the default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//商品库存
public class GoodsStockNumApi implements IRequestApi{
    public int id;

    @Override
    public String getApi() {
        // getApi reads the public id on each call, so id 5 gives .../stockNotEnoughSelect/5.
        return "/supermarket-server/shoppingCart/client/api/stockNotEnoughSelect/"+id;
    }

    public GoodsStockNumApi(int id) {
        this.id = id;
    }
}
