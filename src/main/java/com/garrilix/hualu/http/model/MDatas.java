package com.garrilix.hualu.http.model;

import java.io.Serializable;

/**
 * Answer envelope of the app server: {"code":0,"message":"...","data":...,"totalCount":n,"totalPage":p}.
 * Code 0 is success; any other code reaches onFail as a ResultException whose getData() is this
 * envelope. totalCount and totalPage are only filled by paged lists.
 *
 * @param <T> type of data
 * @param <E> unused by the callers, always Object
 */
public class MDatas<T, E> implements Serializable {

    private int code;
    private String message;
    private T data;
    private int totalCount;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
