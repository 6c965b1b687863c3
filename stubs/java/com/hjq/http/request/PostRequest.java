/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request: an explicit {@link #body(RequestBody)} is sent as it is; otherwise the
 * parameters are sent as a form or as a JSON object, as the api's body type says.
 */
public final class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody mBody;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    @Override
    protected void buildRequest(Request.Builder builder, String url, HttpParams params, BodyType bodyType) {
        RequestBody body = mBody;
        if (body == null && bodyType == BodyType.JSON) {
            body = RequestBody.create(JSON, GsonFactory.getSingletonGson().toJson(params.getParams()));
        } else if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), toText(entry.getValue()));
            }
            body = form.build();
        }
        builder.url(url).post(body);
    }
}
