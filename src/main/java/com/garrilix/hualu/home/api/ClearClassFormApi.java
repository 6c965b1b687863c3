/*
 * Builds the path that clears one class table's contents, with the table id as the last segment.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>清空课表<p/>
 */
public class ClearClassFormApi implements IRequestApi {

    public int id;

    @Override
    public String getApi() {
        return "/app-server/classForm/client/api/clearMyClassTable/" + id;
    }

    public ClearClassFormApi(int id) {
        this.id = id;
    }
}
