/*
 * Serializable request data for paging through errand orders, choosing accepted or waiting ones
 * and where the next page starts.
 */
package com.garrilix.hualu.mycenter.api;

import java.io.Serializable;

public class RequestWorkerRunErrandOrderListModel implements Serializable {
    public boolean queryOwner;//查询已接单
    public boolean queryWait;//待接单
    public int lastItemId;//上一页最后那条订单ID
    public int pageNo;//页码
    public int pageSize;//每页条数
}
