/*
 * Shows one course type per row from item_teach_type, writing its name and mirroring the model's
 * isSelect flag onto the name view's selected state.
 */
package com.garrilix.hualu.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.TeachTypeModel;

import java.util.List;

/**
 * @desc: <p>课程单独类型适配器<p/>
 */
public class TeachTypeAdapter extends BaseQuickAdapter<TeachTypeModel, BaseViewHolder> {

    public TeachTypeAdapter(List<TeachTypeModel> data) {
        super(R.layout.item_teach_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeachTypeModel typeModel) {
        baseViewHolder.setText(R.id.name, typeModel.name);
        // Selection is read from the model on every bind, so a highlight changes only after
        // isSelect is updated and the row is rebound.
        baseViewHolder.getView(R.id.name).setSelected(typeModel.isSelect);
    }

}
