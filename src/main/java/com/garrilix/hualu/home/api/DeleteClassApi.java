/*
 * Builds the delete path for one custom course by appending its id to the remove endpoint.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>删除自定义课程<p/>
 */
public class DeleteClassApi implements IRequestApi {

    public int id;

    @Override
    public String getApi() {
        return "/app-server/classFormDetail/client/api/remove/" + id;
    }

    public DeleteClassApi(int id) {
        this.id = id;
    }
}
