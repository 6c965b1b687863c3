/*
 * Describes the request that saves a user's basic info as a JSON body, and supplies its own HTTP
 * client with longer timeouts.
 */
package com.garrilix.hualu.login.api;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 完善基本信息
 */

public class BaseInfoApi implements IRequestApi, IRequestType, IRequestClient {





    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // The builder starts from the global client, so its other settings carry over and only the
        // read, write and connect timeouts change, each to 50 seconds.
        OkHttpClient.Builder Builder = EasyConfig.getInstance().getClient().newBuilder();
        Builder.readTimeout(50000, TimeUnit.MILLISECONDS);
        Builder.writeTimeout(50000, TimeUnit.MILLISECONDS);
        Builder.connectTimeout(50000, TimeUnit.MILLISECONDS);
        return Builder.build();
    }

    @Override
    public String getApi() {
        return "/member-server/user/client/api/saveBasicInfo";
    }


}
