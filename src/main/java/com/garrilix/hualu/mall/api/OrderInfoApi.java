/*
 * Fixed-path request for an order's pay information, default body type.
 */
package com.garrilix.hualu.mall.api;

import com.hjq.http.config.IRequestApi;

//校园商城订单查询
public class OrderInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/supermarket-server/supermarketOrder/client/api/getPayInfo";
    }
}
