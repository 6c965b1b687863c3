// Stand-in for DeepLinkDispatch's 6.x API (com.airbnb.deeplinkdispatch): the served 3.x-5.x
// artifacts lack these signatures.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks up the URI of an activity's intent in the registries and reports the outcome as a local
 * {@link DeepLinkHandler#ACTION} broadcast. With the app's empty registry every link is reported
 * as not found.
 */
public class BaseDeepLinkDelegate {

    private final List<BaseRegistry> registries;
    private final Map<String, String> configurablePathSegmentReplacements;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this(registries, Collections.emptyMap());
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries,
                                Map<String, String> configurablePathSegmentReplacements) {
        this.registries = new ArrayList<>(registries);
        this.configurablePathSegmentReplacements = new HashMap<>(configurablePathSegmentReplacements);
    }

    /** Dispatches the link in the activity's intent and broadcasts the outcome. */
    public void dispatchFrom(Activity activity) {
        Intent sourceIntent = activity.getIntent();
        Uri uri = sourceIntent == null ? null : sourceIntent.getData();
        String error;
        if (uri == null) {
            error = "No Uri in given activity's intent.";
        } else {
            error = "DeepLink not found: " + uri;
            for (BaseRegistry registry : registries) {
                if (registry.matches(uri)) {
                    // Unreachable with the supported (empty) indexes.
                    error = "Matched link without a target: " + uri;
                    break;
                }
            }
        }
        Intent result = new Intent(DeepLinkHandler.ACTION);
        result.putExtra(DeepLinkHandler.EXTRA_URI, uri == null ? "" : uri.toString());
        result.putExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, false);
        result.putExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE, error);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(result);
    }

    /** The path segment replacements given at construction. */
    public Map<String, String> getConfigurablePathSegmentReplacements() {
        return Collections.unmodifiableMap(configurablePathSegmentReplacements);
    }
}
