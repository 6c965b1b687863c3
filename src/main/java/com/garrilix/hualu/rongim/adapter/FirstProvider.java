/*
 * Renders the top-level rows of a node tree, view type 1, as a title, a count in parentheses and
 * an arrow that tracks the node's expanded state. A click asks the node adapter to expand or
 * collapse the row and passes payload 110. The adapter then rebinds through the payload overload,
 * which animates the arrow instead of resetting it. A full bind sets the rotation at once, so a
 * recycled row starts at the right angle.
 */
package com.garrilix.hualu.rongim.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.FirstNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FirstProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        FirstNode entity = (FirstNode) data;
        helper.setText(R.id.title, entity.getTitle());
        // For example, a count of 3 shows as "(3)".
        helper.setText(R.id.count, "(" + entity.getCount() + ")");
        helper.setImageResource(R.id.ivArrow, R.mipmap.xiaoxi_icon_weixuanzhong);
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Payloads other than the Integer 110 are ignored, so a partial rebind for any other
            // reason leaves the row untouched.
            if (payload instanceof Integer && (Integer) payload == 110) {
                // The expand/collapse payload animates the arrow to the new state.
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * An expanded node turns the arrow to 90 degrees and a collapsed one returns it to 0. With
     * `isAnimate` the turn runs over 200 ms with deceleration; without it the angle is set at
     * once.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        FirstNode entity = (FirstNode) data;
        ImageView arrow = helper.getView(R.id.ivArrow);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(arrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
            } else {
                arrow.setRotation(90f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(arrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                arrow.setRotation(0f);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // This is the library's `expandOrCollapse` with animation off, notification on and 110 as
        // the parent payload, the same value the payload overload checks for.
        getAdapter().expandOrCollapse(position, false, true, 110);
    }
}
