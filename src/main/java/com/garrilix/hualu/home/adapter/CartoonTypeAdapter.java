/*
 * Binds CartoonTypeModel entries into item_cartoon_type, showing the name and choosing its colour
 * by isSelect: one colour for selected entries, another for the rest.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.CartoonTypeModel;

import java.util.List;

public class CartoonTypeAdapter extends BaseQuickAdapter<CartoonTypeModel, BaseViewHolder> {

    public CartoonTypeAdapter(List<CartoonTypeModel> data) {
        super(R.layout.item_cartoon_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartoonTypeModel model) {
        holder.setText(R.id.title, model.name);

        // Both branches set a colour, so a recycled row never keeps the previous selection colour.
        if (model.isSelect) {
            holder.setTextColor(R.id.title, Color.parseColor("#60C5D4"));
        } else {
            holder.setTextColor(R.id.title, Color.parseColor("#D0D0D0"));
        }
    }
}
