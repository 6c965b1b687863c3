/*
 * Request description for releasing a circle post: EasyHttp reads the endpoint path from getApi,
 * sends the body as JSON, and sends the call through the client returned by getOkHttpClient, which
 * has longer timeouts.
 */
package com.garrilix.hualu.circles.api;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 发布圈子
 */
public class ReleaseCirclesApi implements IRequestApi, IRequestType, IRequestClient {
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Starts from the globally configured client, so its shared settings carry over. The three
        // timeouts of 50 * 1000L = 50,000 ms (50 s) apply only to the client built here, and a new
        // client is built on every call.
        OkHttpClient.Builder builder = EasyConfig.getInstance().getClient().newBuilder();
        builder.readTimeout(50 * 1000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(50 * 1000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(50 * 1000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    @Override
    public String getApi() {
        return "/app-server/circleNews/client/api/releaseNews/v2";
    }
}
