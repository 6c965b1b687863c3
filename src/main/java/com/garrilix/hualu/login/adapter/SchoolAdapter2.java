/*
 * Shows SchoolInfoModel entries as item_school rows, filling in only the school name.
 */
package com.garrilix.hualu.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.SchoolInfoModel;

import java.util.List;

public class SchoolAdapter2 extends BaseQuickAdapter<SchoolInfoModel, BaseViewHolder> {
    public SchoolAdapter2( List<SchoolInfoModel> info) {
        super(R.layout.item_school, info);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolInfoModel homeInfoModel) {
        // Only the name is bound; id, schoolCover and schoolImg are not shown.
        baseViewHolder.setText(R.id.schoolName, homeInfoModel.name);
    }
}
