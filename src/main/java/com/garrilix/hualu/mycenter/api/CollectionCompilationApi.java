package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class CollectionCompilationApi implements IRequestApi {
    //        type	是	Integer	类型 1收藏 2取消收藏
//        uid	是	Integer	用户/文章 id
//        newsType	是	Integer	业务类型 1文章 2标签
    public int uid;
    public int newsType;
    public boolean mark;
    public int type;

    /**
     * Setters return this, so uid, newsType, mark and type can be set in one chain.
     */
    public CollectionCompilationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CollectionCompilationApi setNewsType(int newsType) {
        this.newsType = newsType;
        return this;
    }

    public CollectionCompilationApi setMark(boolean mark) {
        this.mark = mark;
        return this;
    }

    public CollectionCompilationApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/addCollection";
    }

}
