/*
 * Describes the request that follows or unfollows one user by appending the id to the path, so id
 * 7 gives ".../userFans/7".
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.config.IRequestApi;

/*关注和取关*/
public class AttentionApi implements IRequestApi {

    private int id;

    @Override
    public String getApi() {
        return "/member-server/userFans/client/api/userFans/"+id;
    }

    public AttentionApi(int id) {
        this.id = id;
    }

}
