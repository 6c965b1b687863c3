/*
 * Fills the period column of a timetable. Each row is titled by its position as a numbered period,
 * and its string is either empty, which shows a placeholder, or a "start-end" time pair split
 * across two fields.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class ClassLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassLeftAdapter(List<String> data) {
        super(R.layout.item_week, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // The first row gets a 2dp top margin and the last a 30dp bottom margin. Every other case
        // resets to 0 so reused holders lose old margins; a single row gets both.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(), 2);
        } else {
            params.topMargin = 0;
        }

        if (baseViewHolder.getBindingAdapterPosition() == getData().size() - 1) {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 30);
        } else {
            params.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 0);
        }
        baseViewHolder.itemView.setLayoutParams(params);


        // Position 0 gives "第01节", position 8 gives "第09节", and position 9 gives "第10节" with no
        // padding.
        if (baseViewHolder.getBindingAdapterPosition() + 1 < 10) {
            baseViewHolder.setText(R.id.title, "第0" + (baseViewHolder.getBindingAdapterPosition() + 1) + "节");
        } else {
            baseViewHolder.setText(R.id.title, "第" + (baseViewHolder.getBindingAdapterPosition() + 1) + "节");
        }

        // An empty value shows the placeholder text view, hides the time layout and clears both
        // times. With setGone, false means visible and true means hidden.
        if (s.isEmpty()) {
            baseViewHolder.setGone(R.id.text, false);
            baseViewHolder.setGone(R.id.timeLayout, true);
            baseViewHolder.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#58738F"));
            baseViewHolder.setText(R.id.startTime, "");
            baseViewHolder.setText(R.id.endTime, "");
        } else {
            baseViewHolder.setGone(R.id.text, true);
            baseViewHolder.setGone(R.id.timeLayout, false);
            baseViewHolder.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#172234"));
            // The value is read as "start-end". For example, "08:00-08:45" puts "08:00" in
            // startTime and "08:45" in endTime.
            baseViewHolder.setText(R.id.startTime, s.split("-")[0]);
            baseViewHolder.setText(R.id.endTime, s.split("-")[1]);
        }
    }
}
