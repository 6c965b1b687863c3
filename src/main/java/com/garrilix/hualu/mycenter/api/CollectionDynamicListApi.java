/*
 * Request descriptor for the dynamic collection list path, holding a page number and page size
 * that chainable setters change.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class CollectionDynamicListApi implements IRequestApi {
    //        currentPage	否	Integer	第几页
    //        pageSize	否	Integer	展示条数
    public int currentPage = 1;
    /**
     * Unless the setters are called, requests ask for page 1 with 30 items.
     */
    public int pageSize = 30;

    public CollectionDynamicListApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public CollectionDynamicListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/queryCircleNewsCollectionListDynamic";
    }

}
