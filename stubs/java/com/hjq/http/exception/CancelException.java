/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.exception;

/**
 * The request was cancelled (tag, lifecycle end or EasyHttp.cancel).
 */
public class CancelException extends HttpException {

    public CancelException(String message) {
        super(message);
    }

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
