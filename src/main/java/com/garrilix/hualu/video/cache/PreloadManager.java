package com.garrilix.hualu.video.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads the videos of the rows being shown ahead of playback, one at a time, into the folder
 * of {@link ProxyVideoCacheManager}. A video plays from its local file once the whole file is
 * there, and from its address until then.
 */
public class PreloadManager {

    private static final String TAG = "PreloadManager";
    private static PreloadManager sPreloadManager;

    private final Context mContext;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-preload");
        t.setDaemon(true);
        return t;
    });
    /**
     * Running and queued downloads by video address.
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * Queues the video at rawUrl, shown at row position. Nothing happens when it is already
     * stored or queued.
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || mPreloadTasks.containsKey(rawUrl)
                || ProxyVideoCacheManager.getCacheFile(mContext, rawUrl).exists()) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        task.future = mExecutorService.submit(task);
    }

    /**
     * Stops and forgets the download of rawUrl; a partly written file is thrown away.
     */
    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * The local file when the whole video is stored, else rawUrl itself.
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File file = ProxyVideoCacheManager.getCacheFile(mContext, rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    private synchronized void finished(PreloadTask task) {
        if (mPreloadTasks.get(task.rawUrl) == task) {
            mPreloadTasks.remove(task.rawUrl);
        }
    }

    private class PreloadTask implements Runnable {
        final String rawUrl;
        final int position;
        volatile boolean cancelled;
        Future<?> future;

        PreloadTask(String rawUrl, int position) {
            this.rawUrl = rawUrl;
            this.position = position;
        }

        void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            File target = ProxyVideoCacheManager.getCacheFile(mContext, rawUrl);
            File part = new File(target.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(rawUrl).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                if (connection.getResponseCode() / 100 != 2) {
                    return;
                }
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!cancelled && part.renameTo(target)) {
                    Log.d(TAG, "preloaded row " + position + ": " + rawUrl);
                }
            } catch (Exception e) {
                Log.w(TAG, "preload failed: " + rawUrl + " (" + e + ")");
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                part.delete();
                finished(this);
            }
        }
    }
}
