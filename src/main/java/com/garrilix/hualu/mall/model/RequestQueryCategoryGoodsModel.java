package com.garrilix.hualu.mall.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

/**
 * 查询分类商品command
 */

public class RequestQueryCategoryGoodsModel extends BaseRequestCurrentPageModel {
    /**
     * typeId : 1
     * 一级分类id(和二级id不能同时为0)
     */

    public int typeId; // 当选择nav为0时， 可用

}
