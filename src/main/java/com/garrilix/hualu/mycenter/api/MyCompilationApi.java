/*
 * Request descriptor for the circle collect query, holding page, page size and user id set through
 * chainable setters.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class MyCompilationApi implements IRequestApi {

    public int currentPage = 1;
    /**
     * Defaults give page 1 of 30 items; uid stays 0 unless setUid is called.
     */
    public int pageSize = 30;
    public int uid;

    public MyCompilationApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public MyCompilationApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyCompilationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/queryCircleCollect";
    }
}
