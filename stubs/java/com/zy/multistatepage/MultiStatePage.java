// Stand-in for MultiStatePage (com.zy.multistatepage), which is not served on Maven Central.
package com.zy.multistatepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a view (or an activity's content view) in a {@link MultiStateContainer} that can show
 * state pages in its place.
 */
public class MultiStatePage {

    private static MultiStateConfig config = new MultiStateConfig.Builder().build();

    private MultiStatePage() {
    }

    public static void config(MultiStateConfig multiStateConfig) {
        config = multiStateConfig;
    }

    public static MultiStateConfig getConfig() {
        return config;
    }

    public static MultiStateContainer bindMultiState(View targetView) {
        return bindMultiState(targetView, null);
    }

    /**
     * Puts a container where the view was in its parent (same index and layout parameters) and
     * the view inside it. A view without a parent is just wrapped, for the caller to place.
     */
    public static MultiStateContainer bindMultiState(View targetView, OnRetryEventListener listener) {
        ViewGroup parent = (ViewGroup) targetView.getParent();
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(targetView);
            parent.removeView(targetView);
        }
        MultiStateContainer container = new MultiStateContainer(targetView.getContext(), targetView, listener);
        if (parent != null) {
            if (params != null) {
                parent.addView(container, index, params);
            } else {
                parent.addView(container, index);
            }
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        return container;
    }

    public static MultiStateContainer bindMultiState(Activity activity) {
        return bindMultiState(activity, null);
    }

    /** Wraps the activity's content view (the first child of {@code android.R.id.content}). */
    public static MultiStateContainer bindMultiState(Activity activity, OnRetryEventListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindMultiState(content.getChildAt(0), listener);
    }
}
