/*
 * Adds a target id to the inherited paging fields for a paged list request.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestDynamicPvListModel extends BaseRequestPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * targetId : 0
     */

    public int targetId;
}
