/*
 * Binds popular search strings into search_hot_item rows, putting each string in the row's text
 * view.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotAdapter(List<String> data){
        super(R.layout.search_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The string is shown as is, with no formatting or trimming.
        baseViewHolder.setText(R.id.text, s);
    }
}
