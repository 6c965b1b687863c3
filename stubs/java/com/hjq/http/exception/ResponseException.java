/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.exception;

import okhttp3.Response;

/**
 * The server answered with an HTTP status that is not a success; getResponse() is that answer.
 */
public class ResponseException extends HttpException {

    private final Response mResponse;

    public ResponseException(String message, Response response) {
        super(message);
        mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
