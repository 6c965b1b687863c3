/*
 * Requests the department list for the given id, placed as the last path segment; for example, id
 * 12 ends the path with /12.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 学院选择
 */

public class DepartmentsDataApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/app-server/school/client/api/queryDepartmentInfoList/" + id;
    }

    public DepartmentsDataApi(int id) {
        this.id = id;
    }


}
