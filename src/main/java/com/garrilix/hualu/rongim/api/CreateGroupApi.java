/*
 * Gives the path requested to create a group; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*创建群组*/
public class CreateGroupApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/create";
    }
}
