// Stand-in for DeepLinkDispatch's 6.x API (com.airbnb.deeplinkdispatch): the served 3.x-5.x
// artifacts lack these signatures.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

/**
 * The deep links of one module, as a match index built by the annotation processor. The app's
 * registry is written by hand with an empty index, and the stand-in reads only that form: an
 * empty index matches no link. A non-empty index is refused, since nothing here could build one.
 */
public abstract class BaseRegistry {

    private final byte[] matchIndex;
    private final String[] pathSegmentReplacementKeys;

    protected BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        if (matchIndex.length != 0) {
            throw new UnsupportedOperationException("Only an empty match index is supported");
        }
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    /** Whether a link of this module matches the URI; always false for an empty index. */
    public boolean matches(Uri uri) {
        return matchIndex.length != 0 && uri != null;
    }

    public String[] getPathSegmentReplacementKeys() {
        return pathSegmentReplacementKeys.clone();
    }
}
