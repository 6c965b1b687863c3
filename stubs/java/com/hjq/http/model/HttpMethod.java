/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.model;

/**
 * HTTP methods of a download request.
 */
public enum HttpMethod {

    GET,

    POST
}
