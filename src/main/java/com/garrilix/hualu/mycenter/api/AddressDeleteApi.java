/*
 * Declares the user address removal endpoint path and asks for a JSON request body; the class
 * holds no fields.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class AddressDeleteApi implements IRequestApi, IRequestType {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/userAddress/api/userRemoveAddressInfo";
    }
}
