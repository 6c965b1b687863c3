/*
 * Describes the request that checks scan-login status, sent as JSON; the class holds no fields.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 请求扫描状态
 */

public class ScanStatusApi implements IRequestApi, IRequestType {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api-uaa/oauthScan/scanLogin";
    }


}
