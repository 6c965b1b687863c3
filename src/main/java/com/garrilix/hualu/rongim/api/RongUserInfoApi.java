/*
 * Gives the path for one chat user's profile, with the numeric user id set in the constructor.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*聊天用户资料*/
public class RongUserInfoApi implements IRequestApi {

    private int uid;

    public RongUserInfoApi(int uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        // The int is written in decimal as the last segment, for example uid 42 gives a path
        // ending in userInfo/42.
        return "/app-server/rong/client/api/userInfo/" + uid;
    }
}
