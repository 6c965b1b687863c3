package com.garrilix.hualu.rongim.model;

/**
 * Paging body of the group-list call.
 */
public class RongBaseRequestPageModel {

    public String lastItemId;
    public int pageNo;
    public int pageSize;
}
