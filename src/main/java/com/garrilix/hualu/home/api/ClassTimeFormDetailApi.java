/*
 * Builds the detail path for one class time table by appending the given id to the get endpoint.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>时间表详情<p/>
 */
public class ClassTimeFormDetailApi implements IRequestApi {

    public int id;

    @Override
    public String getApi() {
        return "/app-server/classTimetable/client/api/get/" + id;
    }

    public ClassTimeFormDetailApi(int id) {
        this.id = id;
    }
}
