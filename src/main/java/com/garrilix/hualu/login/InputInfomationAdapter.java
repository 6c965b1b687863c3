/*
 * Binds LableModel items to tag rows, showing labelValue as the text and a background chosen by
 * the isSelect flag.
 */
package com.garrilix.hualu.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.LableModel;

import java.util.List;

public class InputInfomationAdapter extends BaseQuickAdapter<LableModel, BaseViewHolder> {
    public InputInfomationAdapter(List<LableModel> data) {
        super(R.layout.infomation_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LableModel item) {
        holder.setText(R.id.text, item.labelValue);

        // Both branches set the background, so a recycled row never keeps the previous item's
        // selected look.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_6bdba6_r14);
        } else {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_dddddd_r14);
        }

    }
}
