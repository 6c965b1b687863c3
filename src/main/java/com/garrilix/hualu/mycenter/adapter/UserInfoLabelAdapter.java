/*
 * Binds a list of plain strings into a BaseQuickAdapter list, one item_user_info_label row per
 * string.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class UserInfoLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserInfoLabelAdapter(List<String> data) {
        super(R.layout.item_user_info_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String text) {

        // The string is the whole row content; no formatting or fallback is applied before it is
        // set.
        holder.setText(R.id.text, text);


    }
}
