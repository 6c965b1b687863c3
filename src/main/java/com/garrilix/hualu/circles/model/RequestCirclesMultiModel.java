/*
 * Pages a combined list with one page number and size, separate last-item cursors for the main,
 * goods and travel streams, and a same-school flag.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 请求列表组合实体类
public class RequestCirclesMultiModel implements Serializable {

    /**
     * pageNo : 1
     * pageSize : 10
     * lastItemId : 93
     * queryOurSchool : true
     * goodsLastItemId : 0
     * travelLastItemId : 0
     */

    public int pageNo;
    public int pageSize;
    public int lastItemId;
    public boolean queryOurSchool;
    public int goodsLastItemId;
    public int travelLastItemId;
}
