// Stand-in for MultiStatePage (com.zy.multistatepage), which is not served on Maven Central.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state page (loading, empty, error...) that a {@link MultiStateContainer} can show in place
 * of its content. The view is created anew each time the state is shown.
 */
public abstract class MultiState {

    /** Creates the page's view; it is added to the container afterwards. */
    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater,
                                                MultiStateContainer container);

    /** Binds the freshly created view. */
    public abstract void onMultiStateViewCreate(View view);

    /** Whether a tap on the retry view calls the container's retry listener. */
    public boolean enableReload() {
        return false;
    }

    /** The view whose tap means retry; null for the whole page. */
    public View bindRetryView() {
        return null;
    }
}
