package com.garrilix.hualu.http.model;

import java.io.Serializable;

/**
 * Paging parameters of the requests that count pages from currentPage (unlike
 * BaseRequestPageModel's pageNo). Both default to 0 when never set.
 */
public class BaseRequestCurrentPageModel implements Serializable {

    public int currentPage;
    public int pageSize;

}
