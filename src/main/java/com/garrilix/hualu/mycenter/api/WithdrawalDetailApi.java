/*
 * Builds the cash withdrawal detail path with the record id as its last segment.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;

public class WithdrawalDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        // For id 15 the path ends in loadCashDetail/15.
        return "/member-server/userWithdrawal/client/api/loadCashDetail/"+id;
    }
    private int id;

    public WithdrawalDetailApi(int id) {
        this.id=id;
    }
}
