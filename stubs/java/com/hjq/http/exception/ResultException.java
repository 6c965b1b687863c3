/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.exception;

/**
 * The server answered, but with a business error; getData() is the parsed answer.
 */
public class ResultException extends HttpException {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
