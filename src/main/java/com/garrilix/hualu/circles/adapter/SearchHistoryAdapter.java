/*
 * Binds search history strings into search_history_item rows, one string per row, with no click
 * handling here.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data){
        super(R.layout.search_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The string goes into the text view unchanged; an empty string gives a blank row.
        baseViewHolder.setText(R.id.text, s);
    }
}
