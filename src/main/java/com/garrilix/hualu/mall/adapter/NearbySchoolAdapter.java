/*
 * Binds a list of strings to rows of the item_nearby_school layout, writing each string unchanged
 * into the tv_index text view; the adapter keeps no other state.
 */
package com.garrilix.hualu.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

/**
 * @Description 附近学校adapter
 */

public class NearbySchoolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NearbySchoolAdapter(List<String> data) {
        super(R.layout.item_nearby_school, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {

        holder.setText(R.id.tv_index, str);
    }
}
