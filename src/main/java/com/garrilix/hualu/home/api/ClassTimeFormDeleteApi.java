/*
 * Builds the delete path for one class time table by appending its id to the remove endpoint.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>删除上课时间表<p/>
 */
public class ClassTimeFormDeleteApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        // The id is an int, so an instance built with 0 targets remove/0.
        return "/app-server/classTimetable/client/api/remove/" + id;
    }

    public ClassTimeFormDeleteApi(int id) {
        this.id = id;
    }
}
