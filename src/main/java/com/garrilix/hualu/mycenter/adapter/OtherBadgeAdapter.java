/*
 * Shows badges in square cells, three to a row, sized from the screen width. Each cell shows the
 * badge icon at its original size and the title, whose color depends on badgeStatus: status 3 uses
 * one color resource, and every other status uses a second one.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;

import java.util.List;

public class OtherBadgeAdapter extends BaseQuickAdapter<ReceiveBadgeModel, BaseViewHolder> {

    public OtherBadgeAdapter(List<ReceiveBadgeModel> data) {
        super(R.layout.item_badge_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveBadgeModel model) {
        // This text is replaced with model.title at the end of convert.
        holder.setText(R.id.badgeName,"aaaa");
        RelativeLayout rlImg = holder.getView(R.id.rl_img);
        // getContext() must be an Activity, or this cast throws ClassCastException.
        WindowManager wm = ((Activity)getContext()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Cell side = (screen width − 76 dp) / 3. For example, a 1080 px wide screen at 3× density
        // gives (1080 − 228) / 3 = 284 px, and the height is set equal to the width.
        int width = dm.widthPixels-BGAQRCodeUtil.dp2px(getContext(),76);
        ViewGroup.LayoutParams layoutParams = rlImg.getLayoutParams();
        layoutParams.width = width/3;
        layoutParams.height = layoutParams.width;
        rlImg.setLayoutParams(layoutParams);
        // All three branches load the icon the same way. They differ only in the title color, and
        // status 2 gets the same color as every status other than 3.
        if(model.badgeStatus == 3){
            Glide.with(getContext()).load(model.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_000000));
        }else if(model.badgeStatus == 2){
            Glide.with(getContext()).load(model.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_999999));
        }else {
            Glide.with(getContext()).load(model.icon).dontAnimate().override(Target.SIZE_ORIGINAL).into((ImageView) holder.getView(R.id.badgeImg));
            holder.setTextColor(R.id.badgeName,getContext().getResources().getColor(R.color.color_999999));
        }
        holder.setText(R.id.badgeName,model.title);
    }
}
