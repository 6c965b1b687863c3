/*
 * Binds each ActionStatusModel to a ShapeTextView, showing its name and driving the view's
 * selected state from isSelect.
 */
package com.garrilix.hualu.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ActionStatusModel;

import java.util.List;

public class ActionStatusAdapter extends BaseQuickAdapter<ActionStatusModel, BaseViewHolder> {

    public ActionStatusAdapter(List<ActionStatusModel> data) {
        super(R.layout.item_action_status, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionStatusModel model) {
        ShapeTextView shapeTextView = holder.getView(R.id.status);
        // The selected state is written on every bind, true or false, so a recycled view never
        // keeps an old selection.
        shapeTextView.setSelected(model.isSelect);
        shapeTextView.setText(model.name);
    }
}
