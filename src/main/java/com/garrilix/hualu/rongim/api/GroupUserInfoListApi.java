/*
 * Gives the path requested for a group's member list; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*群成员列表*/
public class GroupUserInfoListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/groupMembers";
    }
}
