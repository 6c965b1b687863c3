/*
 * Describes the request for users who follow each other with the current user, paged through two
 * chained setters.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*互相关注的人*/
public class EachOtherAttentionApi implements IRequestApi {


    /**
     * Both values stay 0 unless their setters are called before the request is used.
     */
    private int currentPage ;
    private int pageSize ;


    public EachOtherAttentionApi setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public EachOtherAttentionApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "/member-server/userFans/client/api/queryUserLikeOther";
    }


}
