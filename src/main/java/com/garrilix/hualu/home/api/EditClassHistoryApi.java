/*
 * Names the app-server endpoint that returns the user's historical class detail records.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>课表历史记录<p/>
 */
public class EditClassHistoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/classFormDetail/client/api/getMyHistoryClassInfo";
    }
}
