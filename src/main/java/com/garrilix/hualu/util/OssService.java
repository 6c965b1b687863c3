package com.garrilix.hualu.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

/**
 * Object storage client built from one /file-center/files-token answer: the endpoint, bucket and
 * temporary credentials all come from that {@link AliTokenModel}.
 */
public class OssService {

    private final AliTokenModel aliTokenModel;
    private final OSS oss;

    public OssService(Context context, AliTokenModel aliTokenModel) {
        this.aliTokenModel = aliTokenModel;
        // The SDK asks for credentials whenever it signs a request; they come from the token answer.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret,
                        aliTokenModel.token, aliTokenModel.expiration);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(context.getApplicationContext(), aliTokenModel.endpoint, credentialProvider, conf);
    }

    public OSS getOss() {
        return oss;
    }

    /**
     * Uploads the file at localPath under a new key: a 32-character hex UUID plus the text after
     * the file name's last dot ("IMG_1.jpg" gives "&lt;uuid&gt;.jpg"). The storage service is asked
     * to post the key and size to the backend's files-callback path once the object is stored.
     */
    public OSSAsyncTask<PutObjectResult> asyncPutFile(String localPath, OnAliUpFileListener listener) {
        File file = new File(localPath);
        String[] split = file.getName().split("\\.");
        String fileName = UUID.randomUUID().toString().replace("-", "") + "." + split[split.length - 1];
        PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, fileName, localPath);

        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = fileName;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(localPath, FileSizeUtil.SIZETYPE_KB));
        String callbackBody = GsonFactory.getSingletonGson().toJson(callBackModel);

        put.setCRC64(OSSRequest.CRC64Config.YES);
        HashMap<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
        callbackParam.put("callbackBody", callbackBody);
        put.setCallbackParam(callbackParam);
        put.setProgressCallback((request, currentSize, totalSize) -> listener.upProgress(request, currentSize, totalSize));

        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.onSuccess(request, result, callBackModel, oss);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                listener.onFailure(request, clientException, serviceException);
            }
        });
    }
}
