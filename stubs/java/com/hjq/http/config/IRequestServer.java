/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.config;

/**
 * The server a request goes to. Set globally on EasyConfig, or implemented by an IRequestApi to
 * send that one request elsewhere.
 */
public interface IRequestServer {

    /** Base address without a trailing slash, e.g. "https://host:8080". */
    String getHost();
}
