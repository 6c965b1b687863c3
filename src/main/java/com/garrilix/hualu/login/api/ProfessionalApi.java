/*
 * Requests the major list, filtered by school and department ids set through chained setters; the
 * ids stay in fields, not in the URL.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 专业选择
 */

public class ProfessionalApi implements IRequestApi {
    /**
     * Both ids stay 0 if their setter is never called.
     */
    private int schoolId;
    private int departmentId;


    @Override
    public String getApi() {
        return "/app-server/school/client/api/queryMajorInfoList";
    }

    public ProfessionalApi setSchoolId(int schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public ProfessionalApi setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
        return this;
    }


}
