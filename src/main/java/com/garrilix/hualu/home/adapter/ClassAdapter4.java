/*
 * Binds one period row of a single day's list. Each row shows a two-digit "第NN节" label taken from
 * the row's position rather than from the record, plus the time range, room and class name.
 * Colours are chosen by the parity of dayOfWeek, and the list shows at most 12 rows.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormDetailModel;

import java.util.List;

/**
 * 周一到周日
 */
public class ClassAdapter4 extends BaseQuickAdapter<ClassFormDetailModel.ClassData, BaseViewHolder> {


    public ClassAdapter4(List<ClassFormDetailModel.ClassData> dataList) {
        super(R.layout.item_has_class4, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassFormDetailModel.ClassData item) {

        // Position 0 gives "第01节", position 8 gives "第09节" and position 9 gives "第10节".
        if (helper.getBindingAdapterPosition() + 1 < 10) {
            helper.setText(R.id.nodeNum, "第0" + (helper.getBindingAdapterPosition() + 1) + "节");
        } else {
            helper.setText(R.id.nodeNum, "第" + (helper.getBindingAdapterPosition() + 1) + "节");
        }
        // Even days take the second palette and odd days the first, the same pairing ClassAdapter3
        // uses.
        if (item.dayOfWeek % 2 == 0) {
            helper.setBackgroundColor(R.id.view, Color.parseColor("#2E506E"));
            helper.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#1F344B"));
            helper.setTextColor(R.id.className, Color.parseColor("#95C1E6"));
        } else {
            helper.setBackgroundColor(R.id.view, Color.parseColor("#567063"));
            helper.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#36494B"));
            helper.setTextColor(R.id.className, Color.parseColor("#B6E5AB"));

        }

        helper.setText(R.id.time, item.startTime + "-" + item.endTime);
        helper.setText(R.id.address, item.classRoom);
        helper.setText(R.id.className, item.className);

    }

    @Override
    public int getItemCount() {
        // With 15 records only the first 12 are bound; with 12 or fewer the base count is used
        // unchanged.
        if (getData().size() > 12) {
            return 12;
        }
        return super.getItemCount();
    }
}
