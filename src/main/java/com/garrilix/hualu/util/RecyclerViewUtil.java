package com.garrilix.hualu.util;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a list inside a draggable sheet scroll first: while the list can still scroll up, its
 * parents (the sheet) are kept from taking the touch, so a downward swipe scrolls the list instead
 * of closing the sheet.
 */
public class RecyclerViewUtil {

    private RecyclerView recyclerView;
    private RecyclerView.OnItemTouchListener touchListener;

    public void initScrollListener(RecyclerView recyclerView) {
        destroy();
        this.recyclerView = recyclerView;
        touchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (rv.getParent() != null && (e.getActionMasked() == MotionEvent.ACTION_DOWN
                        || e.getActionMasked() == MotionEvent.ACTION_MOVE)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(rv.canScrollVertically(-1));
                }
                return false;
            }
        };
        recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * Removes the listener and drops the list.
     */
    public void destroy() {
        if (recyclerView != null && touchListener != null) {
            recyclerView.removeOnItemTouchListener(touchListener);
        }
        recyclerView = null;
        touchListener = null;
    }
}
