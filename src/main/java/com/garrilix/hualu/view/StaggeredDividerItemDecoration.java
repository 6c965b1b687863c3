/*
 * Spaces a two-span StaggeredGridLayoutManager list using an interval given in dp. The column is
 * taken from each item's span index, read from its StaggeredGridLayoutManager.LayoutParams,
 * because in a staggered grid items do not strictly alternate columns by position. Items under any
 * other layout manager, or with a different span count, get no offsets.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int interval;

    public StaggeredDividerItemDecoration(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The interval is converted from dp to pixels on every call, using the current display
        // density.
        int curInterval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                interval, context.getResources().getDisplayMetrics());

        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without an adapter or a layout manager the method returns before setting any offset.
        if (adapter == null || layoutManager == null)
            return;

        //得到类型
        int spanCount = 0;
        int spanIndex = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            // The LayoutParams cast is done only inside the instanceof check, where children carry
            // the staggered layout's params.
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }

        //得到item总数
        int itemCount = adapter.getItemCount();
        //得到显示的item个数
        int visibleItemCount = layoutManager.getChildCount();

        if (itemPosition < itemCount
                && spanCount == 2
                && spanIndex != RecyclerView.NO_POSITION) {
            // Inner edges get half the interval so that the two halves add up to one full interval
            // between columns. For example, interval 10 on a density-3 screen gives curInterval
            // 30. The left column gets left 30 and right 15, and the right column gets left 15 and
            // right 30, so the middle gap and each outer edge are 30 px.
            if (spanIndex % spanCount == 0) {
                outRect.left = curInterval;
                outRect.right = curInterval / 2;
            } else {
                outRect.left = curInterval / 2;
                outRect.right = curInterval;
            }
            //设置头间距
            outRect.top = curInterval;
        }




    }
}
