// Stand-in for AppUpdate 3.x (com.azhon.appupdate), which is not served on Maven Central.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK with OkHttp into the app's external cache folder (the internal one when there
 * is none) and reports progress to the configuration's listener on the main thread. It does not
 * install the file or show a notification.
 */
public final class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Icon of the download notification (kept; no notification is shown). */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Starts the download on a background thread; ignored while one runs. */
    public void download() {
        if (downloading) {
            return;
        }
        OnDownloadListener listener = configuration == null ? null : configuration.getOnDownloadListener();
        String url = apkUrl;
        if (url == null || url.isEmpty()) {
            post(() -> {
                if (listener != null) {
                    listener.error(new IllegalArgumentException("apkUrl can not be empty"));
                }
            });
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        downloading = true;
        post(() -> {
            if (listener != null) {
                listener.start();
            }
        });
        // This stub downloads on a plain thread, whereas the library hands the download to its own
        // download service.
        Thread thread = new Thread(() -> {
            try {
                fetch(url, apk, listener);
                post(() -> {
                    if (listener != null) {
                        listener.done(apk);
                    }
                });
            } catch (Exception e) {
                apk.delete();
                post(() -> {
                    if (listener != null) {
                        listener.error(e);
                    }
                });
            } finally {
                downloading = false;
            }
        }, "AppUpdate-download");
        thread.start();
    }

    private void fetch(String url, File apk, OnDownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            int max = (int) body.contentLength();
            byte[] buffer = new byte[8192];
            int received = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    received += read;
                    int percent = max > 0 ? (int) (received * 100L / max) : -1;
                    if (percent != lastPercent || max <= 0) {
                        lastPercent = percent;
                        int progress = received;
                        post(() -> {
                            if (listener != null) {
                                listener.downloading(max, progress);
                            }
                        });
                    }
                }
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
