/*
 * Renders selectable labels, colouring each row by its isSelect flag, so a changed flag shows only
 * after the row is rebound.
 */
package com.garrilix.hualu.mycenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.LableModel;

import java.util.List;

public class DialogSelectLabelAdapter extends BaseQuickAdapter<LableModel, BaseViewHolder> {
    public DialogSelectLabelAdapter(@Nullable List<LableModel> data) {
        super(R.layout.item_dialog_select_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LableModel item) {
        holder.setText(R.id.text,item.labelValue);
        // Both branches set the background and text colour, so a recycled row never keeps the
        // selected look of an earlier label.
        if (item.isSelect){
            holder.setBackgroundColor(R.id.item,getContext().getResources().getColor(R.color.color_01401C));
            holder.setTextColor(R.id.text,getContext().getResources().getColor(R.color.color_02FE71));
        }else{
            holder.setBackgroundColor(R.id.item,getContext().getResources().getColor(R.color.color_1AFFFFFF));
            holder.setTextColor(R.id.text,getContext().getResources().getColor(R.color.color_D8D8D8));
        }
    }
}
