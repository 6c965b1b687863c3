package com.garrilix.hualu.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrilix.hualu.login.model.AliTokenModel;

/**
 * One-call upload of a local file with the credentials of a files-token answer.
 */
public class AliUpFileUtils {

    /**
     * Builds a client for aliTokenModel's endpoint and uploads the file at path; see
     * {@link OssService#asyncPutFile}. The listener is called on the SDK's worker thread.
     */
    public static OSSAsyncTask<PutObjectResult> initOSSClient(Context context, String path, AliTokenModel aliTokenModel,
                                                              OnAliUpFileListener listener) {
        return new OssService(context, aliTokenModel).asyncPutFile(path, listener);
    }
}
