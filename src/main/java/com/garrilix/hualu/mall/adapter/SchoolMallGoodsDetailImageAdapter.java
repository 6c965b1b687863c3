/*
 * Shows product-detail images at full screen width. When an image model carries a non-zero width
 * and height, the view height is scaled to keep that aspect ratio before Glide loads the image.
 * Otherwise the load is handed to GlideUtils.getImageView4 with the adapter's context.
 */
package com.garrilix.hualu.mall.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallGoodsDetailModel;
import com.garrilix.hualu.util.GlideUtils;

import java.util.List;

/**
 * 商品详情图片
 */
public class SchoolMallGoodsDetailImageAdapter extends BaseQuickAdapter<SchoolMallGoodsDetailModel.ImageModel, BaseViewHolder> {

    public SchoolMallGoodsDetailImageAdapter(List<SchoolMallGoodsDetailModel.ImageModel> dataList) {
        super(R.layout.item_school_mall_goods_detail_image, dataList);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SchoolMallGoodsDetailModel.ImageModel model) {
        ImageView imageView = holder.getView(R.id.detailImg);
        // A zero width or height sends the load to GlideUtils and avoids dividing by zero below.
        // That call casts the context to Activity, so the adapter must be attached under an
        // Activity context.
        if(model.height==0||model.width==0){
            GlideUtils.getImageView4((Activity) getContext(),model.imgUrl,imageView);
        }else{
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Multiplying before dividing keeps integer precision. On a 1080px-wide screen, a
            // 750×1500 image gives 1080 * 1500 / 750 = 2160px.
            params.height = ScreenUtils.getScreenWidth(getContext()) * model.height / model.width;
            imageView.setLayoutParams(params);
            // A light gray color serves as both placeholder and error image while the view already
            // has its final height.
            Glide.with(getContext()).load(model.imgUrl).dontAnimate()
                    .error(R.color.color_EEEEEE)
                    .placeholder(R.color.color_EEEEEE)
                    .into(imageView);
        }
    }
}
