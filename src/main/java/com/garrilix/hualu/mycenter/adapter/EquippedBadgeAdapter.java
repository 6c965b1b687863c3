/*
 * Shows badges in square tiles sized from the screen, with the title coloured by badgeStatus and a
 * flag coloured by showFlag. The display is read through the adapter's context cast to Activity,
 * so the adapter must be built with an Activity context.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;

import java.util.List;

public class EquippedBadgeAdapter extends BaseQuickAdapter<ReceiveBadgeModel, BaseViewHolder> {
    public EquippedBadgeAdapter(@Nullable List<ReceiveBadgeModel> data) {
        super(R.layout.item_equipped_badge, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveBadgeModel item) {
        holder.setText(R.id.badgeName, item.title);
        ConstraintLayout layout = holder.getView(R.id.rl_img);
        // Gives a three-column size: the screen width less 76dp, divided by 3, used for both
        // sides. For example, 1080px with 76dp = 228px gives (1080-228)/3 = 284px square; integer
        // division drops any remainder.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 76);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = layoutParams.height = screenWidth / 3;
        layout.setLayoutParams(layoutParams);
        // Only status 3 gets a black title; every other status is grey. The icon load is identical
        // in all three branches: no fade, and Glide is asked for the original size instead of the
        // view's size.
        if (item.badgeStatus == 3) {
            holder.setTextColor(R.id.badgeName, getContext().getResources().getColor(R.color.color_000000));
            Glide.with(getContext()).load(item.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into(((ImageView) holder.getView(R.id.badgeImg)));
        } else if (item.badgeStatus == 2) {
            holder.setTextColor(R.id.badgeName, getContext().getResources().getColor(R.color.color_999999));
            Glide.with(getContext()).load(item.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into(((ImageView) holder.getView(R.id.badgeImg)));
        } else {
            holder.setTextColor(R.id.badgeName, getContext().getResources().getColor(R.color.color_999999));
            Glide.with(getContext()).load(item.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into(((ImageView) holder.getView(R.id.badgeImg)));
        }
        ShapeTextView badgeFlag = holder.getView(R.id.badgeFlag);
        // The flag background is rebuilt on each bind: green when showFlag is set, light grey
        // otherwise.
        if (item.showFlag) {
            badgeFlag.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.color_00CA9D)).intoBackground();
        } else {
            badgeFlag.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.color_CCCCCC)).intoBackground();
        }
    }
}
