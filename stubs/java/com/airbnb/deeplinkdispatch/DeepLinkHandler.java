// Stand-in for DeepLinkDispatch's 6.x API (com.airbnb.deeplinkdispatch): the served 3.x-5.x
// artifacts lack these signatures.
package com.airbnb.deeplinkdispatch;

/**
 * The local broadcast sent after each dispatch, and its extras.
 */
public final class DeepLinkHandler {

    public static final String ACTION = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION";
    /** The dispatched URI, as a string. */
    public static final String EXTRA_URI = "com.airbnb.deeplinkdispatch.EXTRA_URI";
    /** Whether an activity was started for it. */
    public static final String EXTRA_SUCCESSFUL = "com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL";
    /** Why not, when it failed. */
    public static final String EXTRA_ERROR_MESSAGE = "com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE";

    private DeepLinkHandler() {
    }
}
