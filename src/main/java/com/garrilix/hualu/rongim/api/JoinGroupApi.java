/*
 * Gives the path requested to add group members; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*添加群成员*/
public class JoinGroupApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/join";
    }
}
