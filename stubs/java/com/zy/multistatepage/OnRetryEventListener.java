// Stand-in for MultiStatePage (com.zy.multistatepage), which is not served on Maven Central.
package com.zy.multistatepage;

/**
 * Called when the retry view of a state page is tapped.
 */
public interface OnRetryEventListener {
    void onRetryEvent(MultiStateContainer container);
}
