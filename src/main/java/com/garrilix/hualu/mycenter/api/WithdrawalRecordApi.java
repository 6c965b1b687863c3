/*
 * Names the endpoint that loads a user's cash withdrawal records and asks for a JSON body; the
 * class itself holds no filters or paging.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class WithdrawalRecordApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userWithdrawal/client/api/loadUserCashWithdrawalRecord";
    }
}
