/*
 * Adds an integer queryType to the paging fields inherited from BaseRequestPageModel.
 */
package com.garrilix.hualu.mycenter.model;

/**
 * @Description: 请求粉丝数据类
 */
public class RequestFansModel extends BaseRequestPageModel {
    public int queryType;
}
