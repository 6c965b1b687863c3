/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.config;

/**
 * A request: its path under the server host. The implementing object's non-transient fields are
 * sent as the request parameters.
 */
public interface IRequestApi {

    /** Path of the request, appended to the host, e.g. "/app-server/x/list". */
    String getApi();
}
