/*
 * Fills a period column the same way as the first version: a padded period title from the row
 * position, a placeholder when the value is empty, and otherwise a start and end time taken from a
 * "start-end" string.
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

public class ClassLeftAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassLeftAdapter2(List<String> data) {
        super(R.layout.item_week, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // Only the first row gets a 2dp top margin and only the last a 30dp bottom margin. Both
        // are reset otherwise, because holders are reused.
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


        // The title is zero-padded to two digits: positions 0 to 8 become "第01节" to "第09节", and
        // position 9 onward prints the number as is.
        if (baseViewHolder.getBindingAdapterPosition() + 1 < 10) {
            baseViewHolder.setText(R.id.title, "第0" + (baseViewHolder.getBindingAdapterPosition() + 1) + "节");
        } else {
            baseViewHolder.setText(R.id.title, "第" + (baseViewHolder.getBindingAdapterPosition() + 1) + "节");
        }

        // An empty string marks a row with no time. It shows the placeholder, hides the time
        // fields, clears them and uses the placeholder background.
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
            baseViewHolder.setText(R.id.startTime, s.split("-")[0]);
            // The string must contain "-". For example, "14:00-14:45" splits into "14:00" and
            // "14:45".
            baseViewHolder.setText(R.id.endTime, s.split("-")[1]);
        }
    }
}
