/*
 * Variant of the two-span staggered spacing that also puts one interval below every item and an
 * optional extra top gap above the first row. The three-argument constructor sets that top gap in
 * dp. With the two-argument constructor it stays 0, so first-row items get no top offset.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private Context context;
    private int interval;
    /**
     * Top gap in dp for the first row; 0 unless passed to the three-argument constructor.
     */
    private int top;

    public StaggeredDividerItemDecoration2(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }

    public StaggeredDividerItemDecoration2(Context context, int interval, int top) {
        this.context = context;
        this.interval = interval;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int curInterval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                interval, context.getResources().getDisplayMetrics());

        // Converted the same way as the interval, so a top of 0 yields 0 px.
        int curTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                top, context.getResources().getDisplayMetrics());

        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Same early exit as the side spacing: no offset is set without an adapter or a layout
        // manager.
        if (adapter == null || layoutManager == null)
            return;

        //得到类型
        int spanCount = 0;
        int spanIndex = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }

        //得到item总数
        int itemCount = adapter.getItemCount();

        // All offsets, top and bottom included, require exactly two spans and a valid span index.
        // For example, interval 8 and top 12 at density 2 give curInterval 16 and curTop 24. Item
        // 0 on span 0 then gets top 24, left 16, right 8 and bottom 16, while item 5 on span 1
        // gets left 8, right 16, bottom 16 and no top.
        if (itemPosition < itemCount
                && spanCount == 2
                && spanIndex != RecyclerView.NO_POSITION) {
            //设置头间距
            if (itemPosition >= 0 && itemPosition < spanCount) {
                // This depends on the item's adapter position, not on how many children the
                // layout manager has attached. The top gap is applied only to the first row.
                outRect.top = curTop;
            }
            // Span 0 is the left column: it gets the full interval on its outer left edge and half
            // on its inner right edge, and span 1 gets the mirror, so neighbouring items meet with
            // one full interval between them.
            if (spanIndex % spanCount == 0) {
                outRect.left = curInterval;
                outRect.right = curInterval / 2;
            } else {
                outRect.left = curInterval / 2;
                outRect.right = curInterval;
            }
            //设置尾间距
            outRect.bottom = curInterval;
        }


    }
}
