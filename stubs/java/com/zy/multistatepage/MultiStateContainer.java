// Stand-in for MultiStatePage (com.zy.multistatepage), which is not served on Maven Central.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zy.multistatepage.state.SuccessState;

/**
 * Wraps a content view and shows either the content or one state page over it.
 */
public class MultiStateContainer extends FrameLayout {

    private final View targetView;
    private final OnRetryEventListener onRetryEventListener;
    private View stateView;

    public MultiStateContainer(@NonNull Context context, View targetView, OnRetryEventListener listener) {
        super(context);
        this.targetView = targetView;
        this.onRetryEventListener = listener;
        addView(targetView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the given state: {@link SuccessState} brings the content back; any other state's view
     * replaces the previous state page and hides the content.
     */
    public <T extends MultiState> void show(@NonNull T multiState) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (multiState instanceof SuccessState) {
            targetView.setVisibility(View.VISIBLE);
            fadeIn(targetView);
            return;
        }
        targetView.setVisibility(View.INVISIBLE);
        View view = multiState.onCreateMultiStateView(getContext(), LayoutInflater.from(getContext()), this);
        multiState.onMultiStateViewCreate(view);
        if (multiState.enableReload()) {
            View retryView = multiState.bindRetryView();
            (retryView != null ? retryView : view).setOnClickListener(v -> {
                if (onRetryEventListener != null) {
                    onRetryEventListener.onRetryEvent(this);
                }
            });
        }
        stateView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fadeIn(view);
    }

    private void fadeIn(View view) {
        long duration = MultiStatePage.getConfig().getAlphaDuration();
        if (duration > 0 && isAttachedToWindow()) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        } else {
            view.setAlpha(1f);
        }
    }
}
