package com.garrilix.hualu.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrilix.hualu.login.model.CallBackModel;

/**
 * Outcome of one upload started through {@link AliUpFileUtils} or {@link OssService}. The calls
 * come on the OSS SDK's own worker thread, not the main thread.
 */
public interface OnAliUpFileListener {

    /**
     * The object is stored. callBackModel.fileName is the object key, so
     * oss.presignPublicObjectURL(bucketName, callBackModel.fileName) gives its URL.
     */
    void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss);

    /**
     * clientException is set for local and network faults, serviceException for an error answer
     * from the storage service; either may be null.
     */
    void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

    /**
     * Bytes sent so far out of totalSize.
     */
    void upProgress(PutObjectRequest request, long currentSize, long totalSize);
}
