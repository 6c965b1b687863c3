package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

/**
 * uid and newsType stay 0 unless set. Each setter returns this for chaining.
 */
public class DeleteCompilationApi implements IRequestApi {
//        uid	否	Integer	查询用户id 查询自己
//        newsType	否	Integer	业务类型 1文章 2标签
    public int uid;
    public int newsType;

    public DeleteCompilationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public DeleteCompilationApi setNewsType(int newsType) {
        this.newsType = newsType;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/deleteCollect";
    }

}
