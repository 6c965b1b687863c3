/*
 * Binds detail images. When a width and height are known, the view is set to the screen width
 * scaled by the image's aspect ratio before the image is loaded. Otherwise loading is handed to
 * GlideUtils.
 */
package com.garrilix.hualu.home.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.IntegralGoodsDetailModel;
import com.garrilix.hualu.util.GlideUtils;

import java.util.List;

public class IntegralGoodsDetailImageAdapter extends BaseQuickAdapter<IntegralGoodsDetailModel.ImgModel, BaseViewHolder> {

    public IntegralGoodsDetailImageAdapter(List<IntegralGoodsDetailModel.ImgModel> data) {
        super(R.layout.item_goods_detail_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsDetailModel.ImgModel item) {

        ImageView imageView = helper.getView(R.id.detailImg);
        // Requiring both dimensions to be non-zero keeps the division from failing. For example, a
        // 750x1500 image on a 1080px screen gives 1080*1500/750 = 2160px. Multiplying first keeps
        // the integer precision.
        if(item.height != 0 && item.width != 0){
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenWidth(getContext())* item.height/item.width;
            imageView.setLayoutParams(layoutParams);

            Glide.with(getContext()).load(item.url).dontAnimate()
                    .error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE).into(imageView);
        }else {
            // The cast needs this adapter's context to be an Activity; any other context type
            // throws ClassCastException.
            GlideUtils.getImageView4((Activity) getContext(),item.url,imageView);
        }
    }
}
