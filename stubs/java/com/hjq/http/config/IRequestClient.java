/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.config;

import okhttp3.OkHttpClient;

/**
 * Implemented by an IRequestApi that needs its own OkHttpClient (e.g. other timeouts).
 */
public interface IRequestClient {

    OkHttpClient getOkHttpClient();
}
