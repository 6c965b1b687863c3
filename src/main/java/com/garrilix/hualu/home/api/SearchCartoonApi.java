/*
 * Comic search request sent as a FORM body to its own host instead of the app server; each setter
 * returns this, so calls chain, e.g. setPageindex(1).setPagesize(20).setTitle(q).
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SearchCartoonApi implements  IRequestType, IRequestApi, IRequestServer  {

    public int t = 3;
    public int f = 0;
    /**
     * pageindex and pagesize stay 0 and title stays null until their setters run, while t and f
     * start at 3 and 0.
     */
    public int pageindex;
    public int pagesize;
    public String title;

    public SearchCartoonApi setT(int t) {
        this.t = t;
        return this;
    }

    public SearchCartoonApi setF(int f) {
        this.f = f;
        return this;
    }

    public SearchCartoonApi setPageindex(int pageindex) {
        this.pageindex = pageindex;
        return this;
    }

    public SearchCartoonApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public SearchCartoonApi setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/pager.ashx";
    }

    @Override
    public String getHost() {
        // The comic property wins, else the shared server property, else the built-in default;
        // each getProperty returns its fallback only when its key is unset.
        return System.getProperty("hualu.comic.host", System.getProperty("hualu.server.host", "https://www.xmanhua.com"));
    }
}
