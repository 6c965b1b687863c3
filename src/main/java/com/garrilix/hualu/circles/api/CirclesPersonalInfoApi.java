/*
 * Describes the request for one user's homepage on the member server, with the user id as the last
 * path segment.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

public class CirclesPersonalInfoApi implements IRequestApi {

    /**
     * Public and mutable, so reassigning it changes the path the next getApi call returns.
     */
    public int id;

    @Override
    public String getApi() {
        return "/member-server/user/client/api/queryUserHomepage/"+id;
    }

    public CirclesPersonalInfoApi(int id) {
        this.id = id;
    }
}
