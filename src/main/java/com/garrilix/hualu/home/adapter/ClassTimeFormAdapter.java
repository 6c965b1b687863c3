/*
 * Lists the time slots of a timetable with a fixed period label per row. A slot's time is drawn in
 * the warning color unless it is both marked right and clicked. Only up to twelve rows are shown.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassTimetableDetailModel;

import java.util.List;

public class ClassTimeFormAdapter extends BaseQuickAdapter<ClassTimetableDetailModel.ClassTimetableDetail, BaseViewHolder> {
    /**
     * Labels are read by adapter position. There are twelve, which matches the row cap in
     * getItemCount.
     */
    private String[] nodeList = new String[]{
            "第01节",
            "第02节",
            "第03节",
            "第04节",
            "第05节",
            "第06节",
            "第07节",
            "第08节",
            "第09节",
            "第10节",
            "第11节",
            "第12节"
    };

    public ClassTimeFormAdapter(List<ClassTimetableDetailModel.ClassTimetableDetail> data) {
        super(R.layout.item_class_time_form, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassTimetableDetailModel.ClassTimetableDetail classTimetableDetail) {
        baseViewHolder.setText(R.id.time, classTimetableDetail.startTime + " - " + classTimetableDetail.endTime);
        baseViewHolder.setText(R.id.node, nodeList[baseViewHolder.getBindingAdapterPosition()]);

        // The normal color is used only when isRight and isClick are both true. If either flag is
        // false, the row gets the other color.
        if (classTimetableDetail.isRight == false || classTimetableDetail.isClick == false) {
            baseViewHolder.setTextColor(R.id.time, Color.parseColor("#ED6569"));
        } else {
            baseViewHolder.setTextColor(R.id.time, Color.parseColor("#D0D0D0"));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 12, so the position used as an index into nodeList stays within
        // the array. For example, 15 slots show 12 rows, while 5 slots show 5.
        if (getData().size() > 12) {
            return 12;
        } else {
            return super.getItemCount();
        }
    }
}
