package com.garrilix.hualu.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer envelope of the login and token calls (uaa): same shape as MDatas, code 0 is success.
 * The message may come as "message" or "msg".
 */
public class HttpDatas<T> implements Serializable {

    private int code;
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
