/*
 * Adds an id to the paging fields inherited from the base current-page request.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

public class RequestTopicDetailDynamicModel extends BaseRequestCurrentPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * id : 0
     */

    public int id;
}
