/*
 * Describes a form-encoded comic list request that goes to its own host instead of the app server.
 * Callers set the filter and paging fields, often through the chained setters, before sending.
 * tagid, status and sort start at 0, while pageindex and pagesize stay 0 unless set.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>漫画列表<p/>
 */
public class CartoonListApi implements IRequestApi, IRequestServer, IRequestType {

    public String action = "getclasscomics";
    /**
     * 分类标签ID
     */
    public int tagid = 0;
    /**
     * 范操作类型0不限、1日韩、2国漫、3内涵
     */
    public int status = 0;
    /**
     * 范操作类型0热门 1发布时间 2魔豆数
     */
    public int sort = 0;
    /**
     * 当前页
     */
    public int pageindex;
    /**
     * 每页数量
     */
    public int pagesize;

    /**
     * Each setter returns this so calls chain, for example new
     * CartoonListApi().setPageindex(1).setPagesize(20).
     */
    public CartoonListApi setAction(String action) {
        this.action = action;
        return this;
    }

    public CartoonListApi setTagid(int tagid) {
        this.tagid = tagid;
        return this;
    }

    public CartoonListApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public CartoonListApi setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public CartoonListApi setPageindex(int pageindex) {
        this.pageindex = pageindex;
        return this;
    }

    public CartoonListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        // FORM makes the request send its fields form-encoded instead of as a JSON body.
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/manga-list/mangabz.ashx";
    }

    @Override
    public String getHost() {
        // The host is taken from the hualu.comic.host system property, then hualu.server.host,
        // then a fixed default, so either property redirects this request.
        return System.getProperty("hualu.comic.host", System.getProperty("hualu.server.host", "https://www.xmanhua.com"));
    }
}
