/*
 * Shows each label string from the list as the content text of one row. Duplicates and empty
 * strings are displayed as given.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class CirclerInfoLabelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CirclerInfoLabelsAdapter(List<String> data) {
        super(R.layout.item_circler_info_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content,item);
    }
}
