/*
 * Lists saved time tables by title. A bound entry (isBind) gets a highlighted border, its own edit
 * and delete icons and a brighter name color; other entries get the plain versions.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.TimeFormListModel;

import java.util.List;

public class ClassTimeNameAdapter extends BaseQuickAdapter<TimeFormListModel, BaseViewHolder> {
    public ClassTimeNameAdapter(List<TimeFormListModel> data) {
        super(R.layout.item_class_time_name, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TimeFormListModel timeFormListModel) {
        baseViewHolder.setText(R.id.name, timeFormListModel.title);

        ShapeConstraintLayout shapeConstraintLayout = baseViewHolder.getView(R.id.shapeView);
        // Both branches set the stroke, both icons and the text color, so a reused holder fully
        // switches state whichever way isBind goes.
        if (timeFormListModel.isBind) {
            shapeConstraintLayout.getShapeDrawableBuilder()
                    .setStrokeColor(Color.parseColor("#638AAC"))
                    .intoBackground();
            baseViewHolder.setBackgroundResource(R.id.editIcon, R.mipmap.kechengbiao_shezhi_icon_bianji_xuanzhong);
            baseViewHolder.setBackgroundResource(R.id.deleteIcon, R.mipmap.kechengbiao_shezhi_icon_shanchu_xuanzhong);
            baseViewHolder.setTextColor(R.id.name, Color.parseColor("#99C6EC"));
        } else {
            shapeConstraintLayout.getShapeDrawableBuilder()
                    .setStrokeColor(Color.parseColor("#233143"))
                    .intoBackground();
            baseViewHolder.setBackgroundResource(R.id.editIcon, R.mipmap.kechengbiao_shezhi_icon_bianji_weixuanzhong);
            baseViewHolder.setBackgroundResource(R.id.deleteIcon, R.mipmap.kechengbiao_shezhi_icon_shanchu_weixuanzhong);
            baseViewHolder.setTextColor(R.id.name, Color.parseColor("#E7E7E7"));
        }
    }
}
