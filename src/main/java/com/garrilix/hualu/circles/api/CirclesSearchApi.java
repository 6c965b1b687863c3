/*
 * Describes the request for a keyword search of posts; each setter returns the same instance, so
 * the calls can be chained.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*搜索动态*/
public class CirclesSearchApi implements IRequestApi {


    /**
     * Paging starts at page 1 with 30 items unless the setters change it, and keyWord stays null
     * until it is set.
     */
    public  int    currentPage=1;
    public int     pageSize = 30;
    public  String keyWord;



    public CirclesSearchApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public CirclesSearchApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CirclesSearchApi setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/newsCircleSearchByKeyWord";
    }








}
