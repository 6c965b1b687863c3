/*
 * Shows the row of timetable names as tabs that can be reordered by dragging. The selected tab
 * gets its own fill and text color.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormModel;

import java.util.List;

public class ClassScheduleHeadAdapter extends BaseQuickAdapter<ClassFormModel, BaseViewHolder> implements DraggableModule {
    public ClassScheduleHeadAdapter(List<ClassFormModel> data) {
        super(R.layout.item_class_schedule_head, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassFormModel classFormModel, @NonNull List<?> payloads) {
        // A non-empty payload rebinds only part of the row. Each entry equal to "classFromName"
        // rewrites the name text and leaves the selection colors as they were; any other entry is
        // ignored.
        if (payloads.isEmpty()) {
            super.convert(baseViewHolder, classFormModel, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i).equals("classFromName")) {
                    baseViewHolder.setText(R.id.shapeText, classFormModel.classFormName);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassFormModel classFormModel) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.shapeText);
        baseViewHolder.setText(R.id.shapeText, classFormModel.classFormName);


        // isSelect picks the fill and text color pair. Both are set in either branch, so a reused
        // view never keeps the other state's look.
        if (classFormModel.isSelect) {
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#304154"))
                    .intoBackground();

            shapeTextView.setTextColor(Color.parseColor("#B6E5AB"));
        } else {
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#233143"))
                    .intoBackground();

            shapeTextView.setTextColor(Color.parseColor("#D0D0D0"));
        }
    }
}
