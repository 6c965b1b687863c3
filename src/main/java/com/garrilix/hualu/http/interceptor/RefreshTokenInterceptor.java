package com.garrilix.hualu.http.interceptor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.login.api.RefreshTokenApi;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * When a request is answered with HTTP 401 and a refresh token is stored, swaps the refresh token
 * for a new token pair (grant_type=refresh_token on RefreshTokenApi's path, Basic client
 * credentials, as the web screens do), stores it like the login screens do and sends the request
 * once more with the new token. Otherwise the 401 goes on to the screen, which logs out.
 */
public class RefreshTokenInterceptor implements Interceptor {

    private static final String CLIENT_INFO = "CLIENT_ID:CLIENT_SECRET";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() != 401 || request.url().encodedPath().endsWith("/oauth/token")) {
            return response;
        }
        String refreshToken = GlobalUtil.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            return response;
        }
        String token = refresh(request.header("Authorization"), refreshToken);
        if (token == null) {
            return response;
        }
        response.close();
        return chain.proceed(request.newBuilder()
                .header("Authorization", token)
                .header("token", token)
                .build());
    }

    /**
     * Returns the token to retry with: the stored one if another request refreshed it meanwhile,
     * else a new one from the server; null when the refresh fails.
     */
    private static synchronized String refresh(String failedToken, String refreshToken) throws IOException {
        String current = GlobalUtil.getToken();
        if (current != null && !current.equals(failedToken)) {
            return current;
        }
        String basic = "Basic " + Base64.encodeToString(CLIENT_INFO.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Request refreshRequest = new Request.Builder()
                .url(EasyConfig.getInstance().getServer().getHost() + new RefreshTokenApi().getApi())
                .header("Authorization", basic)
                .post(new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", refreshToken)
                        .build())
                .build();
        // The token path itself is passed through by intercept(), so this does not recurse.
        try (Response response = EasyConfig.getInstance().getClient().newCall(refreshRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e("RefreshToken", "refresh failed: HTTP " + response.code());
                return null;
            }
            HttpDatas<LoginModel> datas;
            try {
                datas = GsonFactory.getSingletonGson().fromJson(body.string(),
                        new TypeToken<HttpDatas<LoginModel>>() {
                        }.getType());
            } catch (JsonParseException e) {
                Log.e("RefreshToken", "refresh failed: " + e);
                return null;
            }
            if (datas == null || datas.getCode() != 0 || datas.getData() == null) {
                Log.e("RefreshToken", "refresh failed: " + (datas == null ? "empty" : datas.getMessage()));
                return null;
            }
            GlobalUtil.setRefreshToken(datas.getData().refresh_token);
            GlobalUtil.setToken(datas.getData().token_type + " " + datas.getData().access_token);
            EasyConfig.getInstance()
                    .addHeader("Authorization", GlobalUtil.getToken())
                    .addHeader("token", GlobalUtil.getToken());
            return GlobalUtil.getToken();
        }
    }
}
