/*
 * Names only the visitors update-all-status path; the body type stays at the library default.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

public class UpdateNewVisitorsStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member-server/userVisitor/client/api/updateStatusAll";
    }
}
