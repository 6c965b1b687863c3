/*
 * Binds topic models to a row of tag chips, showing each label title and highlighting only the
 * chip whose adapter position equals pos. setIndex only stores the new position, so the caller
 * must rebind the rows for the highlight to move.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.CirclesTopicModel;

import java.util.List;

public class DynamicsTotalAdapter extends BaseQuickAdapter<CirclesTopicModel, BaseViewHolder> {

    /**
     * Position of the highlighted chip; it starts at 0, so the first chip is highlighted before
     * any call to setIndex.
     */
    private int pos = 0;

    public DynamicsTotalAdapter(List<CirclesTopicModel> data) {
        super(R.layout.dynamics_total_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CirclesTopicModel bean) {

        holder.setText(R.id.tag, bean.getCircleLabelTitle());

        if (holder.getBindingAdapterPosition() == pos) {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_00ca9d_r14);
            holder.setTextColor(R.id.tag, getContext().getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundResource(R.id.item, R.drawable.shape_dynamics);
            holder.setTextColor(R.id.tag, getContext().getResources().getColor(R.color.color_333333));
        }
    }

    public void setIndex(int index) {
        this.pos = index;
    }
}
