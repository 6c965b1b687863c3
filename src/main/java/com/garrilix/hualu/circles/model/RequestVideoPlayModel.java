/*
 * Adds a search key, a start id and a source code to the inherited paging fields for a video list.
 */
package com.garrilix.hualu.circles.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

public class RequestVideoPlayModel extends BaseRequestPageModel {

    /**
     * pageNo : 1
     * pageSize : 10
     * source : 1
     * searchKey : string
     */

    public String searchKey;
    public int startId;
    public int source;
}
