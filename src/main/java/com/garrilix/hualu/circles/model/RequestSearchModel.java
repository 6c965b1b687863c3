/*
 * Searches by a key with a page number, a page size and a last-item cursor, all declared here
 * rather than inherited.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

// 搜索请求实体类
public class RequestSearchModel implements Serializable {

    /**
     * pageNo : 1
     * pageSize : 10
     * searchKey : heihei
     */
    public int pageNo;
    public int pageSize;
    public String searchKey;
    public int lastItemId;
}
