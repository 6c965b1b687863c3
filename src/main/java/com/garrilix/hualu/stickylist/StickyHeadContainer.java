package com.garrilix.hualu.stickylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the copy of a list's group header that stays pinned at the top of the list while the
 * group's rows scroll under it. Put it over the RecyclerView with the header layout as its child;
 * {@link StickyItemDecoration} tells it which group to show and how far the next header has
 * pushed it up.
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called when the pinned group changes, to fill the header views from that group's data.
     */
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Moves the header content up by -offset pixels (offset is 0 or negative), as the next group's
     * header pushes it out.
     */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    /**
     * Puts the header content back in place.
     */
    public void reset() {
        scrollChild(0);
    }

    void onDataChange(int position) {
        if (dataCallback != null) {
            dataCallback.onDataChange(position);
        }
    }

    public interface DataCallback {
        /**
         * position is the adapter position of the group header now pinned.
         */
        void onDataChange(int position);
    }
}
