/*
 * A LinearLayoutManager whose smoothScrollToPosition ends with the target item centred in the
 * RecyclerView, rather than just brought into view. Layout itself is inherited unchanged.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is created for each call, and the State argument is not passed on.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Delegates unchanged, so scrolling keeps the default speed.
            return super.calculateSpeedPerPixel(displayMetrics);
        }

        // Scrolls so that the view's center lines up with the box's center
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. For example, a view spanning 100 to 200 has centre 150
            // and a box spanning 0 to 400 has centre 200, so offset is -50 and the returned 50
            // moves the view 50 pixels toward the box centre.
            int offset =  (viewStart + (viewEnd - viewStart) / 2) -(boxStart + (boxEnd - boxStart) / 2);
            return -offset;
        }
    }
}
