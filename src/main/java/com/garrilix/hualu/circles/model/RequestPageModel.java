/*
 * Basic paging request with a page number, a page size and a last-item cursor.
 * RequestShoutingAndOfficial and RequestTopic extend it.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestPageModel implements Serializable {

    public int pageNo;                  // 页码
    public int pageSize;               // 每页条数
    public int lastItemId;             // 最后的条目id
}
