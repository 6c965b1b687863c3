// Stand-in for Luban (top.zibin.luban), which is not served on Maven Central.
package top.zibin.luban;

import java.io.File;

/**
 * Outcome of an asynchronous compression; called on the main thread, once per loaded path.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
