/*
 * Goods query adding a title string to the fields inherited from BaseRequestCurrentPageModel.
 */
package com.garrilix.hualu.mall.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

/**
 * 请求查询商品command
 */

public class RequestQueryGoodsModel extends BaseRequestCurrentPageModel {

    public String commodityTitle; // 商品标题

}
