/*
 * Request descriptor for a seller's goods page; same shape as ProductApi but targeting
 * loadGoodsPageOfSeller, with a JSON body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SellerProductListApi  implements IRequestApi,IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app-server/goods/client/api/loadGoodsPageOfSeller";
    }
}
