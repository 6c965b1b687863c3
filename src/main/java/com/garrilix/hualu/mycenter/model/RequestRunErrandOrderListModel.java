/*
 * Serializable paging request for errand orders that combines page number and size with the last
 * item's id and an owner flag.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestRunErrandOrderListModel implements Serializable{
    //上一页最后一个元素的id(分页用)
    public int lastItemId;
    //页码
    public int pageNo;
    //每页大小
    public int pageSize;
    //true-我的跑腿订单，false-我的跑腿任务
    public boolean queryOwner;
}
