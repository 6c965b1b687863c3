/*
 * Gives the path for one group's details, with the group id set in the constructor.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*群组信息*/
public class GroupInfoApi implements IRequestApi {

    private String groupId;

    public GroupInfoApi(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getApi() {
        // The id is appended as the last path segment as given, so a null id gives a path ending
        // in groupInfo/null.
        return "/app-server/group/client/api/groupInfo/" + groupId;
    }
}
