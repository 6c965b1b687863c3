/*
 * Pages the comments for one target using a page number, a page size and a last-item cursor.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestCommentsModel implements Serializable {

    /**
     * pageNo : 1
     * pageSize : 10
     * targetId : 0
     * targetType : dynamic
     * lastItemId : 0
     */

    public int pageNo;
    public int pageSize;
    public int targetId;
    /**
     * Starts as "dynamic", so the request asks for comments on a dynamic unless the caller
     * overwrites it.
     */
    public String targetType = "dynamic";
    public int lastItemId;
}
