/*
 * Removes one cart entry: the constructor id is appended to the path, so id 12 gives
 * .../shoppingCart/client/api/remove/12.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*单个删除购物车内商品*/
public class DeleteSingleShoppingCartGoodsApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/remove/" + id;
    }

    public DeleteSingleShoppingCartGoodsApi(int id) {
        this.id = id;
    }
}
