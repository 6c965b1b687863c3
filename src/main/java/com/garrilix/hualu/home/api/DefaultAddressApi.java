/*
 * Names the member-server endpoint that loads the user's balance information.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;

/**
 * @desc: <p>用户余额信息<p/>
 */
public class DefaultAddressApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member-server/userPayInfo/client/api/loadUserBalanceInfo";
    }
}
