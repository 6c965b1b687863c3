/*
 * Select-all request for the cart: a fixed allSelect path and a JSON body type, with no fields
 * declared in the class.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*全选购物车*/
public class ShoppingCartGoodsAllSelectedApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/allSelect";
    }
}
