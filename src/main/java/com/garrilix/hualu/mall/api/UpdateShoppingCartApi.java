/*
 * Adds goods to the cart through the fixed addGoods path; getBodyType selects JSON, and the class
 * declares no fields of its own.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*增加商品*/
public class UpdateShoppingCartApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/addGoods";
    }
}
