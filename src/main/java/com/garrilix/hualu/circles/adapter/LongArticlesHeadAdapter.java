/*
 * Draws a row of head items in which the first sits in its normal place and every later one gets a
 * -7 dp left margin, so it overlaps its left neighbour by 7 dp.
 */
package com.garrilix.hualu.circles.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class LongArticlesHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LongArticlesHeadAdapter(List<String> data) {
        super(R.layout.item_long_articles_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Resetting the first item's margin to 0 undoes a negative margin that a recycled holder
        // may carry.
        if (helper.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), -7);
        }

        helper.itemView.setLayoutParams(layoutParams);

    }
}
