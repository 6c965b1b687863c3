/*
 * Gives the path requested to dismiss a group; the class holds no fields.
 */
package com.garrilix.hualu.rongim.api;

import com.hjq.http.config.IRequestApi;

/*解散群组*/
public class DissolutionGroupApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/group/client/api/dismiss";
    }
}
