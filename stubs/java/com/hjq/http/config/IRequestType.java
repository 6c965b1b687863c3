/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * Chooses how the parameters of a POST request are encoded.
 */
public interface IRequestType {

    BodyType getBodyType();
}
