/*
 * Gives the path requested for the current user's group list; no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*我的群组列表*/
public class GroupListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/myGroupList";
    }
}
