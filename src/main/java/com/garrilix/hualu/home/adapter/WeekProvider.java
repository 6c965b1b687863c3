/*
 * Renders day header rows, view type 1, in a node tree list of FirstWeekNode items. A full bind
 * picks a background icon by odd or even day number, hides day 8, fills the weekday label and
 * date, and styles the row from the expanded state without animation. A partial bind with payload
 * 110 re-runs only that styling and animates the arrow, so expand and collapse can refresh a row
 * without rebinding its text. setArrowSpin holds all the styling and both bind paths call it.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.FirstWeekNode;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

/**
 * @desc: <p>周Provider<p/>
 */
public class WeekProvider extends BaseNodeProvider {

    /**
     * The node adapter routes nodes to a provider by this number, so it must differ from the types
     * of the other providers registered with it.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_week;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        FirstWeekNode firstNode = (FirstWeekNode) item;
        // Odd day numbers take the first icon, for example day 3 where 3 % 2 == 1; even numbers
        // take the second.
        if (firstNode.getDayOfWeek() % 2 == 1) {
            helper.setBackgroundResource(R.id.imageView, R.mipmap.b_kechengbiao_icon_tianjiakecheng_dan);
        } else {
            helper.setBackgroundResource(R.id.imageView, R.mipmap.b_kechengbiao_icon_tianjiakecheng_shuang);
        }
        // Day 8 is still bound but set to GONE; the else restores VISIBLE because a recycled view
        // may still be GONE from an earlier day 8 row.
        if (firstNode.getDayOfWeek() == 8) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.week, DateUtil.getWeekToString(firstNode.dayOfWeek));
        helper.setText(R.id.date, firstNode.date);
        setArrowSpin(helper, item, false);
    }

    /**
     * In a partial update only an Integer payload of 110 does anything; text, icon and visibility
     * are left as the last full bind set them.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        //增加动画
        for (Object payload : payloads) {
            // 110: expand/collapse payload
            if (payload instanceof Integer && (Integer) payload == 110) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Colours are chosen in order: days 6 and 7 get one fixed pair whatever the expanded state,
     * then other even days and odd days each have an expanded and a collapsed pair. Day 6 is even,
     * yet it matches the first test, so it never reaches the even branch. The arrow and corners
     * then follow isExpanded, animated over 200 ms only when isAnimate is true.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        FirstWeekNode entity = (FirstWeekNode) data;
        ImageView imageView = helper.getView(R.id.ivArrow);
        ShapeConstraintLayout layout = ((ShapeConstraintLayout) helper.getView(R.id.rootView));
        if (entity.getDayOfWeek() == 6 || entity.getDayOfWeek() == 7) {
            helper.setTextColor(R.id.week, Color.parseColor("#90969E"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#222D3E")).intoBackground();
        } else if (entity.getDayOfWeek() % 2 == 0) {
            if (entity.isExpanded()) {
                helper.setTextColor(R.id.week, Color.parseColor("#FFFFFF"));
                layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();
            } else {
                helper.setTextColor(R.id.week, Color.parseColor("#95C1E6"));
                layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1B2B3F")).intoBackground();
            }
        } else {
            if (entity.isExpanded()) {
                helper.setTextColor(R.id.week, Color.parseColor("#FFFFFF"));
                layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#567063")).intoBackground();
            } else {
                helper.setTextColor(R.id.week, Color.parseColor("#B6E5AB"));
                layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#233143")).intoBackground();
            }
        }
        if (entity.isExpanded()) {
            if (isAnimate) {
                // rotation sets an absolute target angle, so a repeated payload for an already
                // expanded row leaves the arrow at 180 degrees.
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
            // Expanded rows round only the top two corners by 8dp and keep the bottom ones square;
            // collapsed rows round all four corners.
            layout.getShapeDrawableBuilder().setRadius(BGAQRCodeUtil.dp2px(getContext(), 8), BGAQRCodeUtil.dp2px(getContext(), 8), 0, 0).intoBackground();
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
            layout.getShapeDrawableBuilder().setRadius(BGAQRCodeUtil.dp2px(getContext(), 8)).intoBackground();
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        FirstWeekNode firstNode = (FirstWeekNode) data;
    }
}
