/*
 * Request body for a paged list that takes a page number, a page size, a query type, a user, and
 * the last item id as a cursor.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 关注分页列表搜索请求实体类
public class RequestAttentionModel implements Serializable {

    /**
     * pageNo : 1
     * pageSize : 10
     * lastItemId :
     */

    public int pageNo;
    public int pageSize;
    public int queryType;                   // 查询类型 1为标签,2为话题
    public int queryUid;                    // 查询用户id
    public int lastItemId;
}
