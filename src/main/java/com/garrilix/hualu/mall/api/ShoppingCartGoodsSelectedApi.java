/*
 * Selects one cart entry by id; the private id ends the path, so id 8 gives
 * .../shoppingCart/client/api/select/8.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

/*选中*/
public class ShoppingCartGoodsSelectedApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/select/" + id;
    }

    public ShoppingCartGoodsSelectedApi(int id) {
        this.id = id;
    }
}
