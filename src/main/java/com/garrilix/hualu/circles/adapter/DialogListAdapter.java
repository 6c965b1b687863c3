/*
 * Binds each string in the list as the text of one row's tvContent view, with nothing else bound.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogListAdapter(List<String> data) {
        super(R.layout.item_dialog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvContent, item);
    }
}
