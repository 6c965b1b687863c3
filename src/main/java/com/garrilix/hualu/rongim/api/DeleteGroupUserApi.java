/*
 * Gives the group quit path as the request address; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*移除群成员（不带成员时为退出群聊）*/
public class DeleteGroupUserApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/quit";
    }
}
