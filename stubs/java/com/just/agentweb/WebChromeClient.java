// Stand-in for AgentWeb (com.just.agentweb), which is not served on Maven Central.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The platform {@link android.webkit.WebChromeClient} plus the file-chooser callbacks of old
 * WebView versions, and the page progress shown on AgentWeb's indicator.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** The progress bar over the page, when AgentWeb uses its default indicator. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
        }
    }

    /** File chooser of WebView before Android 4.1. */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    /** File chooser of WebView on Android 3.x. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
    }

    /** File chooser of WebView on Android 4.1 to 4.4. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
