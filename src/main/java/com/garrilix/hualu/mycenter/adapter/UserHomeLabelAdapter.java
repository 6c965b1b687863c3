/*
 * Shows each string in the list, in list order, as the text of one item_user_home_label cell;
 * nothing else is bound.
 */
package com.garrilix.hualu.mycenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class UserHomeLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserHomeLabelAdapter(List<String> data) {
        super(R.layout.item_user_home_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String label) {
        holder.setText(R.id.text, label);
    }
}
