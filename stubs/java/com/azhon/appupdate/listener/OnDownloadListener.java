// Stand-in for AppUpdate 3.x (com.azhon.appupdate), which is not served on Maven Central.
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Progress of an APK download; called on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      total size in bytes, or -1 when the server does not say
     * @param progress bytes received so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
