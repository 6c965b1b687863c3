/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.model;

/**
 * Names the result type of a synchronous request: {@code execute(new ResponseClass<Bean>() {})}.
 */
public class ResponseClass<T> {
}
