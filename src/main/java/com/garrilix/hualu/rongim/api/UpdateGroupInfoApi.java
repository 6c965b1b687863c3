/*
 * Gives the path requested to change only a group's name; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*修改群名称*/
public class UpdateGroupInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/updateName";
    }
}
