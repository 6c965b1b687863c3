/*
 * RecyclerView decoration that spaces a two-column staggered grid evenly. Outer edges get the full
 * interval and the two inner edges get half each, so the gap between the columns matches the outer
 * margins. Items get no offsets under any other layout manager or span count, and neither does the
 * item at adapter position 0.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    /**
     * Spacing in dp, converted to pixels on every offset query.
     */
    private int interval;//先指定上下左右item间隔的距离

    public CustomDividerItemDecoration(Context context, int interval) {
        this.context = context;
        this.interval = interval;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spaceHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources().getDisplayMetrics());
        int itemPosition = parent.getChildAdapterPosition(view);//获取当前item在recyclerView中的位置
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (adapter != null && layoutManager != null) {
            int columnCount = 0;
            int columnIndex = 0;

            //判断是不是瀑布流
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                //获取列表的列数
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Other layout managers leave columnCount at 0, which fails the two-column check
                // below.
                columnCount = staggeredGridLayoutManager.getSpanCount();

                //获取当前item所在瀑布流的第几列
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                columnIndex = layoutParams.getSpanIndex();
            }

            int itemCount = adapter.getItemCount();//获取item的总个数
            int childCount = layoutManager.getChildCount();//获取已经显示出来的item个数

            // Example: interval 10 at density 2 gives 20px. A left-column item gets left 20 and
            // right 10, and a right-column item gets left 10 and right 20, so the columns sit 20px
            // apart. Every item also gets 20px above it.
            if (itemPosition < itemCount && columnCount == 2 && itemPosition != 0 && columnIndex != -1) {
                if (columnIndex % 2 == 0) {
                    //第一列，左侧偏移量=总偏移量，右侧偏移量=总偏移量的一半
                    outRect.left = spaceHeight;
                    outRect.right = spaceHeight / 2;
                } else {
                    //第二列，左侧偏移量=总偏移量的一半，右侧偏移量=总偏移量
                    outRect.left = spaceHeight / 2;
                    outRect.right = spaceHeight;
                }
                outRect.top = spaceHeight;
            }
        }
    }

}
