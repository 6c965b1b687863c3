/*
 * Request for the circle-news collect detail endpoint, carrying page, page size, user id and news
 * id. Each setter returns this, so calls can be chained, and with no IRequestType the library's
 * default body type applies.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class SelectCompilationDynamicApi implements IRequestApi {

    public SelectCompilationDynamicApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public SelectCompilationDynamicApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Paging stays at page 1 with 30 items unless the setters are called.
     */
    public int currentPage=1;
    public int pageSize=30;

    @Override
    public String getApi() {
        return  "/app-server/circleNews/client/api/updateCircleNewsDetailCollect";
    }

    public SelectCompilationDynamicApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public SelectCompilationDynamicApi setNewsId(int newsId) {
        this.newsId = newsId;
        return this;
    }

    /**
     * Both ids stay 0 until set.
     */
    public  int uid;
    public  int newsId;
}
