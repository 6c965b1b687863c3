/*
 * Binds one badge task per row. Each row has a styled line joining the task title and its reward,
 * plus a completedNum/completeNum progress text. A taskButton's text, background and visibility
 * follow jobStatus. The last row hides its divider. setSpannableString does the styling by laying
 * bold color spans over the joined string, one span per part.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.BadgeTaskModel;

import java.util.List;

public class BadgeTaskAdapter extends BaseQuickAdapter<BadgeTaskModel.TaskInfo, BaseViewHolder> {
    public BadgeTaskAdapter(List<BadgeTaskModel.TaskInfo> data) {
        super(R.layout.item_badge_task,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BadgeTaskModel.TaskInfo item) {
        setSpannableString(item.taskTitle,"+"+item.integralNum+"元气",holder.getView(R.id.taskContent));
        holder.setText(R.id.tvProgress,"进度"+item.completedNum+"/"+item.completeNum);

        // With jobStatus 1 the button reads "前往", but it is hidden for task codes that start with
        // any of the six listed prefixes. taskCode must be non-null on this path. Status 2 shows
        // "领取", and any other status shows "已领取".
        if (item.jobStatus == 1) {
            if (item.taskCode.startsWith("order_complete") || item.taskCode.startsWith("school_first_user")
            || item.taskCode.startsWith("fans_num") || item.taskCode.startsWith("school_first_goods")
            || item.taskCode.startsWith("school_first_news") || item.taskCode.startsWith("school_first_order_auth")) {
                holder.setGone(R.id.taskButton,true);
            }else {
                holder.setGone(R.id.taskButton,false);
            }

            holder.setBackgroundResource(R.id.taskButton,R.drawable.shape_completed_task_bg);
            holder.setText(R.id.taskButton,"前往");
        }else if (item.jobStatus == 2) {
            holder.setGone(R.id.taskButton,false);
            holder.setBackgroundResource(R.id.taskButton,R.drawable.shape_badge_receive_bg);
            holder.setText(R.id.taskButton,"领取");
        }else {
            holder.setGone(R.id.taskButton,false);
            holder.setBackgroundResource(R.id.taskButton,R.drawable.shape_unfinished_task_bg);
            holder.setText(R.id.taskButton,"已领取");
        }

        // The divider is set on each bind because a recycled holder may have been the last row
        // before.
        if (holder.getBindingAdapterPosition() == (getItemCount()-1)) {
            holder.setGone(R.id.line,true);
        }else {
            holder.setGone(R.id.line,false);
        }
    }

    /**
     * The first span covers [0, text1.length()) and the second covers the rest. For example, a
     * 7-character title with integralNum 5 adds "+5元气", which is 4 characters, giving spans 0–7
     * and 7–11. With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins it, while text
     * inserted at its end stays outside.
     */
    private void setSpannableString(String text1, String text2, TextView saveAddressText){

        SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text1 + text2);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#000000"));     //设置字体前景色

        stylesBuilder.setSpan(redSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        stylesBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //设置粗体



        stylesBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00CA9D")), text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //设置字体前景色

        stylesBuilder.setSpan(new StyleSpan(Typeface.BOLD), text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);     //设置粗体

        saveAddressText.setText(stylesBuilder);

    }
}
