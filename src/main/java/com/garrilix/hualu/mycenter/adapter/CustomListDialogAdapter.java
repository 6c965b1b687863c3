/*
 * Binds a list of strings to rows built from the item_custom_list_dialog layout, one row per
 * string in list order, with no click handling of its own.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

/**
 * Rows of the bottom list dialog (view/CustomListDialog): each string is shown unchanged.
 */
public class CustomListDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomListDialogAdapter(List<String> data) {
        // The list is handed to the base adapter as its data, and each row is bound from it.
        super(R.layout.item_custom_list_dialog, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String text) {
        // Only the view with id text is filled; the row layout's other views, if any, are left as
        // inflated.
        holder.setText(R.id.text, text);
    }
}
