package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

// 查询记事本动态请求实体类
public class RequestCompilationDynamicModel extends BaseRequestPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * id : 0
     */

    public int id;
}
