/*
 * Adds a title filter to the paging fields inherited from the base current-page request.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

public class RequestAllTopicModel extends BaseRequestCurrentPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * title :
     */

    public String title;
}
