/*
 * Names the app-server endpoint that is told a payment was closed, sending the callback request as
 * a JSON body.
 */
package com.garrilix.hualu.home.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * @desc: <p>支付关闭后向服务器端回调<p/>
 */
public class PayStatusAskServerApi implements IRequestType, IRequestApi {

    @Override
    public String getApi() {
        return "/app-server/payBuss/client/api/payCloseCallback";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
