/*
 * Stand-in for EasyHttp 11.x (com.github.getActivity:EasyHttp), which is not served on Maven Central.
 * Written from the app's callers; requests really go out through OkHttp.
 */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file on a worker thread, reporting progress on the main thread.
 */
public final class DownloadRequest extends HttpRequest<DownloadRequest> {

    private HttpMethod mMethod = HttpMethod.GET;
    private String mUrl;
    private File mFile;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /** Starts the download. */
    public void start() {
        File file = mFile;
        OnDownloadListener listener = mListener;
        Request.Builder builder = new Request.Builder();
        try {
            buildRequest(builder, mUrl, null, null);
            setCall(EasyConfig.getInstance().getClient().newCall(builder.build()));
        } catch (RuntimeException e) {
            postAlive(() -> {
                listener.onError(file, e);
                listener.onEnd(file);
            });
            return;
        }
        register();
        runOnMain(() -> {
            if (isAlive()) {
                listener.onStart(file);
            }
        });
        EXECUTOR.execute(() -> {
            try {
                download(file, listener);
                postAlive(() -> listener.onComplete(file));
            } catch (Exception e) {
                Exception failure = isCanceled() ? new CancelException("The download was cancelled", e) : e;
                file.delete();
                postAlive(() -> listener.onError(file, failure));
            } finally {
                unregister();
                postAlive(() -> listener.onEnd(file));
            }
        });
    }

    private void download(File file, OnDownloadListener listener) throws IOException, ResponseException {
        try (Response response = getCall().execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new ResponseException("Download failed: HTTP " + response.code(), response);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        int reported = progress;
                        postAlive(() -> listener.onProgress(file, reported));
                    }
                }
            }
            if (lastProgress != 100) {
                postAlive(() -> listener.onProgress(file, 100));
            }
        }
    }

    @Override
    protected void buildRequest(Request.Builder builder, String url, HttpParams params, BodyType bodyType) {
        builder.url(url);
        if (mMethod == HttpMethod.POST) {
            builder.post(RequestBody.create(null, new byte[0]));
        } else {
            builder.get();
        }
    }
}
