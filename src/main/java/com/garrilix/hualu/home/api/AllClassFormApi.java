/*
 * Names the app-server endpoint that fetches every class form for the user.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>课表<p/>
 */
public class AllClassFormApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/classForm/client/api/getAllClassForm";
    }
}
