/*
 * Stand-in for mojito's OnMojitoListener (net.mikaelzero.mojito:mojito), which is not served on
 * Maven Central.
 */
package net.mikaelzero.mojito.interfaces;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.mikaelzero.mojito.MojitoView;

/**
 * Viewer events. The stand-in viewer has no drag-to-close and no long-image scrolling, so
 * {@link #onDrag} and {@link #onLongImageMove} are never called.
 */
public interface OnMojitoListener {

    /** The viewer has been shown. */
    default void onShowFinish(MojitoView mojitoView, boolean showImmediately) {
    }

    /** The viewer has closed. */
    default void onMojitoViewFinish() {
    }

    default void onDrag(MojitoView view, float moveX, float moveY) {
    }

    /** A tap on the image at position; the viewer closes after it. */
    default void onClick(View view, float x, float y, int position) {
    }

    /** A long press on the image at position. */
    default void onLongClick(FragmentActivity fragmentActivity, View view, float x, float y, int position) {
    }

    default void onLongImageMove(float ratio) {
    }
}
