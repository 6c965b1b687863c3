/*
 * Binds one class slot in the schedule node list. The node's day of week picks an alternating
 * color scheme. The node's type decides whether an empty placeholder or the class time, room and
 * name are shown.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.SecondClassNode;

/**
 * 课程
 */
public class ClassProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // ClassScheduleNodeAdapter.getItemType returns 2 for a SecondClassNode, so this provider
        // binds those nodes.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_class;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        SecondClassNode secondClassNode = (SecondClassNode) item;

        // The period number is padded to two digits. For example, nodeNum 9 shows "第09节" and 12
        // shows "第12节".
        if (secondClassNode.classData.nodeNum < 10) {
            helper.setText(R.id.nodeNum, "第0" + secondClassNode.classData.nodeNum + "节");
        } else {
            helper.setText(R.id.nodeNum, "第" + secondClassNode.classData.nodeNum + "节");
        }

        // Even and odd days get different colors for the stripe, the card, the placeholder and the
        // class name. This parity step runs first, and the type branch below may override the
        // placeholder's colors.
        if (secondClassNode.getDayOfWeek() % 2 == 0) {
            helper.setBackgroundColor(R.id.view, Color.parseColor("#2E506E"));
            helper.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#1F344B"));
            helper.setBackgroundColor(R.id.empty, Color.parseColor("#1F344B"));
            helper.setTextColor(R.id.className, Color.parseColor("#95C1E6"));
        } else {
            helper.setBackgroundColor(R.id.view, Color.parseColor("#567063"));
            helper.setBackgroundColor(R.id.constraintLayout, Color.parseColor("#36494B"));
            helper.setBackgroundColor(R.id.empty, Color.parseColor("#36494B"));
            helper.setTextColor(R.id.className, Color.parseColor("#B6E5AB"));
        }

        // Type 0 marks a slot with no class: the placeholder is shown and the content is hidden.
        if (secondClassNode.getType() == 0) {
            helper.setGone(R.id.empty, false);
            // Days 6 and 7 change only the placeholder's text color. Its background stays as the
            // parity step set it, so day 6 keeps the even background and day 7 the odd one.
            if (secondClassNode.getDayOfWeek() == 6 || secondClassNode.getDayOfWeek() == 7) {
                helper.setTextColor(R.id.empty, Color.parseColor("#8D959F"));
            } else {
                if (secondClassNode.getDayOfWeek() % 2 == 0) {
                    helper.setBackgroundColor(R.id.empty, Color.parseColor("#1F344B"));
                    helper.setTextColor(R.id.empty, Color.parseColor("#95C1E6"));
                } else {
                    helper.setBackgroundColor(R.id.empty, Color.parseColor("#36494B"));
                    helper.setTextColor(R.id.empty, Color.parseColor("#B6E5AB"));
                }
            }

            // Texts are cleared so a reused holder shows nothing left over from a slot that held a
            // class.
            helper.setGone(R.id.content, true);
            helper.setText(R.id.time, "");
            helper.setText(R.id.address, "");
            helper.setText(R.id.className, "");
        } else {
            // Any non-zero type shows the class. Time is shown as "startTime-endTime", for example
            // "08:00-08:45".
            helper.setGone(R.id.content, false);
            helper.setGone(R.id.empty, true);
            helper.setText(R.id.time, secondClassNode.classData.startTime + "-" + secondClassNode.classData.endTime);
            helper.setText(R.id.address, secondClassNode.classData.classRoom);
            helper.setText(R.id.className, secondClassNode.classData.className);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, BaseNode data,
                        int position) {
        SecondClassNode secondClassNode = (SecondClassNode) data;

    }
}
