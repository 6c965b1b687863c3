/*
 * Describes the user profile update request: its path, a JSON body, and its own HTTP client with
 * longer timeouts. That client starts from the shared EasyConfig client, so its other settings
 * carry over and only the three timeouts change.
 */
package com.garrilix.hualu.mycenter.api;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UpdateHeadApi implements IRequestApi, IRequestType, IRequestClient {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/member-server/user/client/api/update";
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // newBuilder copies the shared client's settings without changing the global instance, and
        // a fresh client is built on every call.
        OkHttpClient.Builder builder = EasyConfig.getInstance().getClient().newBuilder();
        // 超时时间：50 秒
        builder.readTimeout(50 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(50 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(50 * 1000, TimeUnit.MILLISECONDS);
        return builder.build();
    }

}
