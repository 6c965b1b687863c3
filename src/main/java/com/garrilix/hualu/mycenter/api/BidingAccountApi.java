/*
 * Declares the endpoint binding a cash account for the user, sent as a JSON body; the class holds
 * no fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class BidingAccountApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "/member-server/userPayInfo/client/api/userBindCashAccount";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
