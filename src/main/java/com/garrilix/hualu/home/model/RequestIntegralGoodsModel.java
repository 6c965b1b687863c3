package com.garrilix.hualu.home.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

/**
 * recommend 0 means all goods, which is also the int default.
 */
public class RequestIntegralGoodsModel extends BaseRequestCurrentPageModel{

    /**
     * recommend	int
     * 默认值：
     * 0
     * 商品推荐分类(0全部，1推荐，2非推荐)
     * pageNo	int
     * 默认值：
     * 1
     * 第几页
     * pageSize	int
     * 默认值：
     * 10
     * 每页显示多少行
     */

    public int recommend;
}
