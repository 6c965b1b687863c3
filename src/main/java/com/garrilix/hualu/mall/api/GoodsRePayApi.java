/*
 * Repayment request for an existing order; getApi returns the fixed goPay path and getBodyType
 * sends the request fields as JSON.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/*重新支付*/
public class GoodsRePayApi implements IRequestApi, IRequestType {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/supermarket-server/supermarketOrder/client/api/goPay";
    }
}
