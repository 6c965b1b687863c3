/*
 * Request that removes expired cart items; it declares no fields of its own and sends with a JSON
 * body type to a fixed path.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*清空过期商品*/
public class DeleteShoppingCartGoodsApi implements IRequestType, IRequestApi {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/shoppingCart/client/api/removeExpire";
    }
}
