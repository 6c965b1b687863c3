/*
 * Builds the delete path for a whole class form by appending its id to the remove endpoint.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>删除课表<p/>
 */
public class DeleteClassFormApi implements IRequestApi {

    public int id;

    @Override
    public String getApi() {
        return "/app-server/classForm/client/api/remove/" + id;
    }

    public DeleteClassFormApi(int id) {
        this.id = id;
    }
}
