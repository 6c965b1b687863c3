package com.garrilix.hualu.home.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

public class RequestIntegralGoodsListModel extends BaseRequestCurrentPageModel {

    /**
     * classId	int
     * 默认值：
     * 0
     * 商品分类id
     * pageNo	int
     * 默认值：
     * 1
     * 第几页
     * pageSize	int
     * 默认值：
     * 10
     * 每页显示多少行
     * priceSort	string
     * 默认值：
     * 0
     * 积分价格升降(1升序，2降序)
     */

    public int classId;
    /**
     * Send "1" for ascending or "2" for descending. This starts as null, not the documented "0".
     */
    public String priceSort;
}
