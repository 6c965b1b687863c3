/*
 * Binds each HomeBannerModel row into the item_action layout. It sizes the banner image to a fixed
 * share of the screen width and loads it with Glide. It rounds one corner of the status badge and
 * picks the badge background from bannerStatus. It then fills in the name, the time range and the
 * optional remarks. Every view is set from the model on each bind, so a recycled row carries
 * nothing over from its earlier item.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.HomeBannerModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class ActionAdapter extends BaseQuickAdapter<HomeBannerModel, BaseViewHolder> {

    public ActionAdapter(List<HomeBannerModel> data) {
        super(R.layout.item_action, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBannerModel model) {
        ImageView imageView = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The height is 5/16 of the screen width minus 52dp, using integer division. For example,
        // a 1080px screen at density 3 gives (1080 - 156) * 5 / 16 = 288px.
        layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 52)) * 5 / 16;
        imageView.setLayoutParams(layoutParams);

        ShapeableImageView shapeableImageView = holder.getView(R.id.shapeImage);
        // Only the top-right corner is rounded, by 8dp. The other corners keep the square default
        // of a fresh ShapeAppearanceModel.
        shapeableImageView.setShapeAppearanceModel(new ShapeAppearanceModel()
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, BGAQRCodeUtil.dp2px(getContext(), 8))
                .build());

        holder.setText(R.id.actionName, model.bannerName);

        // Statuses 1 and 2 each get their own background. Any other value, including 0 or a
        // negative code, falls through to the third background.
        if (model.bannerStatus == 1) {
            shapeableImageView.setBackgroundResource(R.mipmap.huodongzhuangtai_jinxingzhong);
        } else if (model.bannerStatus == 2) {
            shapeableImageView.setBackgroundResource(R.mipmap.huodongzhuangtai_weikaishi);
        } else {
            shapeableImageView.setBackgroundResource(R.mipmap.huodongzhuangtai_yijieshu);
        }

        Glide.with(getContext()).load(model.imgUrl).apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);

        // The start and end times are each formatted by DateUtil and joined with a hyphen after a
        // fixed label prefix.
        holder.setText(R.id.date, "活动时间：" + DateUtil.formatDateYYYYMMDDToDate2(model.startTime) + "-" + DateUtil.formatDateYYYYMMDDToDate2(model.endTime));

        // Null and empty remarks both hide the view. The else branch shows it again, because a
        // recycled holder may arrive with the view still hidden.
        if (model.remarks == null || model.remarks.isEmpty()){
            holder.setGone(R.id.instructions, true);
        }else {
            holder.setGone(R.id.instructions, false);
            holder.setText(R.id.instructions, model.remarks);
        }
    }
}
