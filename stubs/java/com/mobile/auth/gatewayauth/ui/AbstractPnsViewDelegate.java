// Stand-in for the Aliyun phone-number one-key sign-in SDK (com.mobile.auth.gatewayauth), which is
// not served on Maven Central. One-key sign-in is not available here: the environment check and
// every token request report failure (no SIM card), so the app falls back to its SMS sign-in.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Binds the custom layout of the sign-in page once it is inflated.
 */
public abstract class AbstractPnsViewDelegate {

    private View rootView;

    /** Called with the inflated layout. */
    public abstract void onViewCreated(View view);

    /** Finds a view in the inflated layout; null before it exists. */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Hands the inflated layout to the delegate. */
    public void bindView(View view) {
        rootView = view;
        onViewCreated(view);
    }
}
