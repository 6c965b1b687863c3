/*
 * Inflates one item_integral_goods_order row per string, but convert binds nothing, so each row
 * shows only the layout's own content.
 */
package com.garrilix.hualu.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class IntegralGoodsOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegralGoodsOrderAdapter(List<String> data) {
        super(R.layout.item_integral_goods_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
