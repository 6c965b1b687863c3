/*
 * Names only the shouting label list path; the body type stays at the library default.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

public class ShoutingLabelApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app-server/circleShoutingLabel/client/api/loadShoutingLabelList";
    }
}
