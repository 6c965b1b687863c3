/*
 * Pages the replies under a target by type and id, with a page number, a page size and a last-item
 * cursor. Unlike the comment list request, targetType has no default.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class RequestReplyListModel implements Serializable {


    /**
     * pageNo : 1
     * pageSize : 10
     * targetId : 0
     * targetType : dynamic
     * lastItemId : 0
     */

    public String targetType;
    public int pageNo;
    public int pageSize;
    public int targetId;
    public int lastItemId;
}
