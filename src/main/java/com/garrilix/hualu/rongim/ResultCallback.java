/*
 * Generic callback carrying a typed result on success or an integer error code on failure.
 */
package com.garrilix.hualu.rongim;

public interface ResultCallback<Result> {
    /**
     * 成功
     */
    void onSuccess(Result result);

    /**
     * 错误
     */
    void onFail(int errorCode);
}
