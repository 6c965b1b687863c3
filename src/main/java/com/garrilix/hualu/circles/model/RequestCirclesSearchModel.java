package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

// 动态搜索请求实体类
public class RequestCirclesSearchModel extends BaseRequestPageModel {
    /**
     * pageNo : 1
     * pageSize : 10
     * searchKey : 动态
     */

    public String searchKey;
}
