/*
 * Shows each string of the list as the text of one emoji cell, with no other state or styling.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter(List<String> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

        holder.setText(R.id.tvEmoji, s);
    }
}
