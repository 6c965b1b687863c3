/*
 * Gives the path requested to update a group's name, avatar or owner; no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*修改群名称、群头像、群主*/
public class UpdateAllGroupInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/update";
    }
}
