/*
 * Converts OkHttp responses for the EasyHttp pipeline. requestSucceed reads the body once as text
 * and returns it raw when a String is asked for; otherwise it parses the text with the shared Gson
 * into the listener's type. When that type is an MDatas or HttpDatas envelope, a non-zero code
 * becomes a ResultException carrying the envelope, and so does an HTTP 401, which is rewritten
 * into a code-401 envelope. These code checks run before the HTTP status check. requestFail maps
 * transport errors into the library's exception kinds, using the connectivity state of the
 * Application given at construction.
 */
package com.garrilix.hualu.http.model;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the server's answers into the callers' types. The body is parsed with the app's Gson into
 * the type the listener asks for; an MDatas or HttpDatas envelope whose code is not 0 (and any
 * HTTP 401, as code 401) becomes a ResultException carrying the envelope, which the base screens
 * read through ((MDatas) e.getData()).getCode().
 */
public class MRequestHandler implements IRequestHandler {

    /**
     * Used only by isNetworkAvailable to reach the ConnectivityManager system service.
     */
    private final Application mApplication;

    public MRequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        // The body can be read only once, so it is kept as text for both the String path and Gson.
        // A missing body becomes "", which Gson parses to null.
        String text = body == null ? "" : body.string();
        // String callers get the raw text, but only for a 2xx status; none of the envelope checks
        // below apply to them.
        if (String.class.equals(type)) {
            if (!response.isSuccessful()) {
                throw new ResponseException("服务器响应异常：" + response.code(), response);
            }
            return text;
        }
        Gson gson = GsonFactory.getSingletonGson();
        Object result = null;
        try {
            result = gson.fromJson(text, type);
        } catch (JsonParseException e) {
            // On an error status a parse failure is swallowed, leaving result null, so the status
            // checks below report it. For example, an HTML 500 page gets code(null) = 0, skips the
            // code checks and ends as a ResponseException.
            if (response.isSuccessful()) {
                throw new DataException("数据解析异常", e);
            }
        }
        // Null for non-envelope types, which then skip every code check and get only the status
        // check.
        Class<?> envelope = envelopeClass(type);
        // Because code(null) is 0, an unparseable 401 body also gets the synthetic envelope. A 401
        // body that already carries code 401 keeps its own message.
        if (response.code() == 401 && envelope != null && code(result) != 401) {
            // A 401 without (or with another) code in its body still means "logged out".
            JsonObject json = new JsonObject();
            json.addProperty("code", 401);
            json.addProperty("message", "登录已失效，请重新登录");
            // Built through Gson so the envelope's private fields are filled; its data stays null.
            result = gson.fromJson(json, envelope);
        }
        // Runs before the HTTP status check, so a 4xx or 5xx with an envelope body reaches onFail
        // as a ResultException with the server's code and message, not as a bare
        // ResponseException.
        if (envelope != null && result != null && code(result) != 0) {
            throw new ResultException(message(result), result);
        }
        if (!response.isSuccessful()) {
            throw new ResponseException("服务器响应异常：" + response.code(), response);
        }
        // Envelope type with an empty or null body on a 2xx status: without this, callers reading
        // getData() would get a null envelope.
        if (result == null && envelope != null) {
            throw new DataException("数据解析异常：没有数据");
        }
        return result;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        // Library exceptions of the HttpException family, including those thrown by
        // requestSucceed, pass through unchanged.
        if (e instanceof HttpException || e instanceof SocketTimeoutException) {
            // SocketTimeoutException is handled by the screens themselves.
            return e;
        }
        // An unreachable host is blamed on the server when the device has a connected network, and
        // on the network otherwise.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return isNetworkAvailable()
                    ? new ServerException("服务器连接异常，请稍后再试", e)
                    : new NetworkException("请检查网络", e);
        }
        // Any other I/O failure counts as a network error; anything that is not I/O falls to
        // DataException.
        if (e instanceof IOException) {
            return new NetworkException("网络连接异常", e);
        }
        return new DataException("数据解析异常", e);
    }

    /** MDatas or HttpDatas when the requested type is one of them, else null. */
    private static Class<?> envelopeClass(Type type) {
        // A parameterized type such as MDatas<UserInfoModel, Object> is reduced to its raw class
        // before comparing. The comparison is by identity, so subclasses of the envelopes do not
        // match.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw == MDatas.class || raw == HttpDatas.class ? (Class<?>) raw : null;
    }

    /**
     * Non-envelope values and null read as code 0, so they never trigger the failure paths.
     */
    private static int code(Object envelope) {
        if (envelope instanceof MDatas) {
            return ((MDatas<?, ?>) envelope).getCode();
        }
        return envelope instanceof HttpDatas ? ((HttpDatas<?>) envelope).getCode() : 0;
    }

    /**
     * Called only after code() returned non-zero, so the argument is always one of the two
     * envelopes.
     */
    private static String message(Object envelope) {
        return envelope instanceof MDatas ? ((MDatas<?, ?>) envelope).getMessage()
                : ((HttpDatas<?>) envelope).getMessage();
    }

    private boolean isNetworkAvailable() {
        // A missing service or no active network reads as offline.
        ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
