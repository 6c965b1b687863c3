/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.model;

/**
 * Encoding of the parameters of a POST request.
 */
public enum BodyType {

    /** application/x-www-form-urlencoded */
    FORM,

    /** application/json */
    JSON
}
