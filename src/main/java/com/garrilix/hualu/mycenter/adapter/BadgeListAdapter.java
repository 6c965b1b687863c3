/*
 * Binds one badge cell: its title, a square image area sized so three cells fit across the screen,
 * and the badge icon. badgeStatus chooses the receive button and the title color. Status 3 hides
 * the button and uses color_000000. Status 2 shows the button with color_999999. Any other status
 * hides the button and uses color_999999.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.BadgeListModel;

import java.util.List;

public class BadgeListAdapter extends BaseQuickAdapter<BadgeListModel.BadgeInfo, BaseViewHolder> {
    public BadgeListAdapter(List<BadgeListModel.BadgeInfo> data) {
        super(R.layout.item_badge_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BadgeListModel.BadgeInfo item) {
        holder.setText(R.id.badgeName,item.title);
        ConstraintLayout rlImg = holder.getView(R.id.rl_img);
        //获取当前屏幕
        Activity activity = (Activity) getContext();
        WindowManager manager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels= outMetrics.widthPixels;
        // The side is the screen width minus 76dp, divided by three. For example, 1080px at
        // density 3 gives (1080 - 228) / 3 = 284px, applied to both the width and the height of
        // rl_img.
        int size = (widthPixels- BGAQRCodeUtil.dp2px(getContext(),76f)) / 3;

        //动态设置宽高
        ViewGroup.LayoutParams layoutParams = rlImg.getLayoutParams();
        layoutParams.height = layoutParams.width = size;
        rlImg.setLayoutParams(layoutParams);

        if (item.badgeStatus == 3) {
            holder.setGone(R.id.receiveButton,true);
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_000000));
            // Every branch loads the icon at its original size with no animation. Only the button
            // visibility and the title color differ between branches.
            Glide.with(getContext()).load(item.icon)
                    .dontAnimate()
                    .override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
        }else if (item.badgeStatus == 2) {

            holder.setGone(R.id.receiveButton,false);
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_999999));
            Glide.with(getContext()).load(item.icon)
                    .dontAnimate()
                    .override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
        }else {
            holder.setGone(R.id.receiveButton,true);
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_999999));
            Glide.with(getContext()).load(item.icon)
                    .dontAnimate()
                    .override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
        }
    }
}
