package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

/**
 * Paging defaults to page 1 with 30 items, and uid stays 0 unless set.
 */
public class MyArticlesApi implements IRequestApi {
//        uid	否	Integer	查询用户id 查询自己
//        currentPage	是	Integer	第几页 默认 1
//        pageSize	是	Integer	展示条数 默认30
    public int currentPage = 1;
    public int pageSize = 30;
    public int uid;

    /**
     * Each setter returns this, so a query can be built in one chain.
     */
    public MyArticlesApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public MyArticlesApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyArticlesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/queryCircleNewsArticle";
    }
}
