/*
 * Binds topic models as label chips whose text is the label title prefixed with "#". The chip at
 * position pos gets the highlighted background and every other chip the plain one.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.CirclesTopicModel;

import java.util.List;

public class FiltrateLabelAdapter extends BaseQuickAdapter<CirclesTopicModel, BaseViewHolder> {

    /**
     * Highlighted position, 0 by default; setIndex changes it without refreshing rows, so callers
     * must rebind them.
     */
    private int pos;

    public FiltrateLabelAdapter(List<CirclesTopicModel> data) {
        super(R.layout.circler_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CirclesTopicModel bean) {
        holder.setText(R.id.text, "#" + bean.getCircleLabelTitle());

        if (holder.getBindingAdapterPosition() == pos) {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_00ca9d_r15);
        } else {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_circler_label_bg);
        }

    }

    public void setIndex(int index) {
        this.pos = index;
    }
}
