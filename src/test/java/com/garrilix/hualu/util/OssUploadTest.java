/*
 * Uploads a file as the screens do. The test first waits for storage credentials from the backend,
 * then writes a small file to the cache directory and passes both to AliUpFileUtils. Its listener
 * writes the returned file name, a public URL or the error into one-element arrays, which the
 * waits poll. Last, it checks the stored name, the bytes the backend kept under the bucket and
 * name, and the bytes the URL returns.
 */
package com.garrilix.hualu.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An upload as the screens make it: credentials from /file-center/files-token, then
 * AliUpFileUtils/OssService put the file into the storage the backend hands out, and the public
 * URL the screens store serves the same bytes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void anUploadedFileIsStoredAndServedBack() throws Exception {
        TestApp.signIn(server, "13700000101", true);
        // One-element arrays let the callbacks pass results out, since they can only capture
        // effectively final locals.
        AliTokenModel[] token = new AliTokenModel[1];
        EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(null) {
                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> result) {
                        token[0] = result.getData();
                    }
                });
        // Nothing can be uploaded until the credentials are back.
        TestApp.idleUntil(() -> token[0] != null);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_1.jpg");
        byte[] bytes = "not really a picture".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        String[] url = new String[1];
        Object[] failure = new Object[1];
        CallBackModel[] uploaded = new CallBackModel[1];
        AliUpFileUtils.initOSSClient(RuntimeEnvironment.getApplication(), file.getPath(), token[0], new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss) {
                uploaded[0] = callBackModel;
                // The URL is built from the bucket the credentials name and the file name the
                // upload returned.
                url[0] = oss.presignPublicObjectURL(token[0].bucketName, callBackModel.fileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Whichever exception is set is stored, so a failure also ends the wait below.
                failure[0] = clientException != null ? clientException : serviceException;
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // Waiting for either outcome keeps a failed upload from leaving the test stuck until a
        // timeout.
        TestApp.idleUntil(() -> url[0] != null || failure[0] != null);
        assertNull(failure[0]);

        // The stored name is 32 lowercase hex characters, and the source file's ".jpg" extension
        // is kept.
        assertTrue(uploaded[0].fileName.matches("[0-9a-f]{32}\\.jpg"));
        String key = token[0].bucketName + "/" + uploaded[0].fileName;
        // The backend keeps uploaded bytes under the key bucket + "/" + file name.
        assertArrayEquals(bytes, server.store().files.get(key));
        assertTrue(url[0], url[0].startsWith(server.getHost() + "/"));
        // A plain OkHttp client fetches the URL outside EasyHttp, as any viewer of the URL would.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(Arrays.equals(bytes, response.body().bytes()));
        }
    }
}
