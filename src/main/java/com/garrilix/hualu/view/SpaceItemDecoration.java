/*
 * Item decoration for a two-column RecyclerView grid that sets horizontal insets by column and
 * adds a top gap to every row after the first.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private Activity mContext;
    private int mColumnCount;

    public SpaceItemDecoration(Activity context, int columnCount) {
        this.mContext = context;
        mColumnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {


        // The column comes from adapter-position parity, not from mColumnCount: even positions get
        // the wide 19f inset on the left and the narrow 10f on the right, and odd positions get
        // the mirror.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            // 左列
            outRect.left = BGAQRCodeUtil.dp2px(mContext, 19f);
            outRect.right = BGAQRCodeUtil.dp2px(mContext, 10f);
        } else {
            // 右列
            outRect.right = BGAQRCodeUtil.dp2px(mContext, 19f);
            outRect.left = BGAQRCodeUtil.dp2px(mContext, 10f);
        }
        // Top margin for every row except the first
        if (parent.getChildAdapterPosition(view) >= mColumnCount) {
            // With mColumnCount 2, positions 0 and 1 get top 0, while position 3 gets the 20f top
            // and, being odd, 10f left and 19f right.
            outRect.top = BGAQRCodeUtil.dp2px(mContext, 20f);
        } else {
            outRect.top = 0;
        }
    }
}
