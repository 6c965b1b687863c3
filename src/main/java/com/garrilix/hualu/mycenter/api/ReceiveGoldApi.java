/*
 * Builds the trigger-rule receive path by appending the id passed to the constructor as the final
 * segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class ReceiveGoldApi implements IRequestApi {
    private int id;

    @Override
    public String getApi() {
        return "/app-server/taskTrigger/client/api/triggerRuleReceive/" + id;
    }

    public ReceiveGoldApi(int id) {
        this.id = id;
    }
}
