/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns a response into the type the listener asks for, and failures into the exception it gets.
 */
public interface IRequestHandler {

    /**
     * Called on a worker thread with the response of the request; returns the object passed to
     * OnHttpListener.onSucceed (or returned by execute), or throws to fail the request.
     */
    Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    /**
     * Maps a failure (I/O error, or an exception thrown by requestSucceed) to the exception passed
     * to OnHttpListener.onFail (or thrown by execute).
     */
    Exception requestFail(HttpRequest<?> httpRequest, Exception e);
}
