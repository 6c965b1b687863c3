package com.garrilix.hualu.home.model;

import java.io.Serializable;

public class RequestSellerProductListModel implements Serializable{

    /**
     * uidSeller	int
     * 必需
     *
     * 卖家id
     * lastItemId	int
     *
     * 最后一条商品记录id
     * pageNo	int
     * 必需
     *
     * 第几页(1开始)
     * pageSize	int
     * 必需
     *
     * 每页行
     */

    public int uidSeller;
    public int lastItemId;
    /**
     * Pages count from 1, so the int default 0 must be replaced.
     */
    public int pageNo;
    public int pageSize;

}
