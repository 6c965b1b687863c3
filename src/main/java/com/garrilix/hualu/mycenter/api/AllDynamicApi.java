/*
 * Request descriptor with chainable setters for page, page size, user id and news id, aimed at the
 * circle news detail update path.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class AllDynamicApi implements IRequestApi {
//        uid	否	Integer	查询用户id 查询自己
//        currentPage	是	Integer	第几页 默认 1
//        pageSize	是	Integer	展示条数 默认30条

    public int currentPage = 1;
    /**
     * Defaults are page 1 and 30 items per page, matching the comment above; uid and newsId stay 0
     * when never set.
     */
    public int pageSize = 30;
    public int uid;
    public int newsId;

    public AllDynamicApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public AllDynamicApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public AllDynamicApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AllDynamicApi setNewsId(int newsId) {
        this.newsId = newsId;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/updateCircleNewsDetail";
    }
}
