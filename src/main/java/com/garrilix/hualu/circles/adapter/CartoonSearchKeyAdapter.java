/*
 * Shows each keyword string from the list as the text of one row; the adapter holds no state
 * beyond the list it is given.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class CartoonSearchKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CartoonSearchKeyAdapter(List<String> data) {
        super(R.layout.item_search_cartoon_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.key,item);
    }
}
