/*
 * Shows each image or video of a dynamic's detail at full content width, with a height that
 * follows the media's aspect ratio, via Sketch with GIF decoding enabled. Decode bounds and the
 * view's height are derived from the same width, so the decoded bitmap fits the laid-out view.
 * Video entries load a still frame and show a play button.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.DynamicsDetailImgModel;

import java.util.List;

import net.mikaelzero.mojito.view.sketch.core.Sketch;
import net.mikaelzero.mojito.view.sketch.core.SketchImageView;
import net.mikaelzero.mojito.view.sketch.core.request.DisplayOptions;

public class DynamicsDetailImgAdapter extends BaseQuickAdapter<DynamicsDetailImgModel, BaseViewHolder> {
    public DynamicsDetailImgAdapter(List<DynamicsDetailImgModel> data) {
        super(R.layout.item_dynamic_detail_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicsDetailImgModel item) {
        int WIDTH;
        int HEIGHT;

        // Casting the context to Activity requires the adapter to be created with an Activity
        // context.
        WindowManager wm1 = ((Activity) (getContext())).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm);
        SketchImageView imageView = (SketchImageView) holder.getView(R.id.imageView);
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.setDecodeGifImage(true);//支持加载解析Gif图片
        displayOptions.setInPreferQualityOverSpeed(true);
        // Content width is the screen width minus 40dp. At density 3 on a 1080px screen that is
        // 960px, so an 800×600 image gets a 720px height. When either dimension is zero, the box
        // is square.
        if (item.imgWidth != 0 && item.imgHeight !=0){
            WIDTH = dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40);
            HEIGHT = (dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40)) * item.imgHeight / item.imgWidth;
            displayOptions.setMaxSize(WIDTH, HEIGHT);
        }else {
            WIDTH = dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40);
            HEIGHT = dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40);
            displayOptions.setMaxSize(WIDTH, HEIGHT);
        }
        imageView.setOptions(displayOptions);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The view height repeats the decode height so the layout matches the decoded size.
        // CENTER_CROP fills the view when the bitmap's ratio differs.
        if (item.imgWidth != 0 && item.imgHeight != 0){
            layoutParams.height = (dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40)) * item.imgHeight / item.imgWidth;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
        }else {
            layoutParams.height = dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 40);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
        }
        // setGone with false shows the play button. The video path gets the snapshot query so that
        // a still frame is loaded.
        if (item.newsHasVideo) {
            holder.setGone(R.id.playerBtn, false);
            Sketch.with(getContext()).display(item.path + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto", imageView).loadingImage(R.color.color_EEEEEE).errorImage(R.color.color_EEEEEE).decodeGifImage().commit();
        }else {
            holder.setGone(R.id.playerBtn, true);
            Sketch.with(getContext()).display(item.path, imageView).loadingImage(R.color.color_EEEEEE).errorImage(R.color.color_EEEEEE).decodeGifImage().commit();
        }
    }
}
