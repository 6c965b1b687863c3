/*
 * Lays out a dynamic's images in a grid of at most four cells, sizing each cell from the screen
 * width and the total image count. One image keeps its aspect ratio within bounds, exactly three
 * use one large and two small cells, and any other count uses equal half-width cells. With more
 * than four images, the fourth cell carries a "+N" overlay sized to the image, while GIF and play
 * badges mark the media kind. Sizing reads getData().size() rather than the capped item count, and
 * the code needs an Activity context.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.DynamicImageModel;

import java.util.List;

public class DynamicsImageAdapter extends BaseQuickAdapter<DynamicImageModel, BaseViewHolder> {

    public DynamicsImageAdapter(List<DynamicImageModel> data) {
        super(R.layout.item_our_school_dynamic_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicImageModel item) {
        WindowManager wm1 = ((Activity)(getContext())).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm);
        int WIDTH = dm.widthPixels;
        // The GIF tag follows a case-insensitive "gif" suffix on the URL. It stays hidden in the
        // fourth cell when that cell shows the "+N" overlay.
        if (item.getString().toLowerCase().endsWith("gif")){
            if (getData().size() > 4){
                if (holder.getBindingAdapterPosition() == 3){
                    holder.setGone(R.id.gifTag, true);
                }else {
                    holder.setGone(R.id.gifTag, false);
                }
            }else {
                holder.setGone(R.id.gifTag, false);
            }
        }else {
            holder.setGone(R.id.gifTag, true);
        }
        if (item.isNewsHasVideo()){
            holder.setGone(R.id.playerBtn, false);
        }else {
            holder.setGone(R.id.playerBtn, true);
        }
        ImageView icon = holder.getView(R.id.imageView);
        TextView count = holder.getView(R.id.count);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        ViewGroup.LayoutParams textParams = count.getLayoutParams();
        // For a single image, M = WIDTH − 124dp bounds the box. At density 3 on a 1080px screen, M
        // = 708px and M/2 = 354px. The image's own pixel sizes are compared directly against these
        // values.
        if (getData().size() == 1){
            holder.itemView.setPadding(0, BGAQRCodeUtil.dp2px(getContext(), 4),0, 0);
            if (item.getImgHeight() != 0 && item.getImgWidth() != 0){
                // Landscape: an image wider than M is scaled to width M with its height kept at
                // least M/2, so 1200×900 becomes 708×531. A width from M/2 to M is kept, with the
                // height raised to at least M/2. A narrower image is widened to M/2 and scaled, so
                // 300×100 becomes 354×118.
                if (item.getImgWidth() > item.getImgHeight()){
                    if (item.getImgWidth() > WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124)){
                        layoutParams.width = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
                        int height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124)) * item.getImgHeight() / item.getImgWidth();
                        if (height < (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                            layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        }else {
                            layoutParams.height = height;
                        }
                    }else if (item.getImgWidth() >= (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                        layoutParams.width = item.getImgWidth();
                        if (item.getImgHeight() < (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                            layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        }else {
                            layoutParams.height = item.getImgHeight();
                        }
                    }else {
                        layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2 * item.getImgHeight()/item.getImgWidth();
                    }
                }else if (item.getImgWidth() < item.getImgHeight()){
                    if (item.getImgHeight() > WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124)){
                        layoutParams.height = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
                        int width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124)) * item.getImgWidth() / item.getImgHeight();
                        if (width < (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                            layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        }else {
                            layoutParams.width = width;
                        }
                    }else if (item.getImgHeight() >= (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                        layoutParams.height = item.getImgHeight();
                        if (item.getImgWidth() < (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                            layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        }else {
                            layoutParams.width = item.getImgWidth();
                        }
                    }else {
                        layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2 * item.getImgWidth()/item.getImgHeight();
                    }
                }else {
                    if (item.getImgWidth() > WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124)){
                        layoutParams.width = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
                        layoutParams.height = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
                    }else if (item.getImgWidth() >= (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2){
                        layoutParams.width = item.getImgWidth();
                        layoutParams.height = item.getImgHeight();
                    }else {
                        layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                        layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124))/2;
                    }
                }
            }else {
                // Unknown dimensions give an M×M square.
                layoutParams.height = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
                layoutParams.width = WIDTH - BGAQRCodeUtil.dp2px(getContext(), 124);
            }

        }else {
            // Multi-image cells get 2dp side padding. The 4dp top padding matches the single-image
            // case.
            holder.itemView.setPadding(BGAQRCodeUtil.dp2px(getContext(), 2), BGAQRCodeUtil.dp2px(getContext(), 4),BGAQRCodeUtil.dp2px(getContext(), 2), 0);
            // With exactly three images, the first cell is two thirds of WIDTH − 132dp plus 4dp,
            // and the others are one third each. At density 3 on 1080px that gives 468px and
            // 228px. Any other count above one, including counts over four, gives (WIDTH −
            // 128dp)/2, here 348px.
            if (getData().size() == 3){
                if (holder.getBindingAdapterPosition() > 0){
                    layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 132))/3;
                    layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 132))/3;
                }else {
                    layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 132)) * (2)/(3) + BGAQRCodeUtil.dp2px(getContext(), 4);
                    layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 132)) * (2)/(3) + BGAQRCodeUtil.dp2px(getContext(), 4);
                }
            }else {
                layoutParams.height = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 128))/2;
                layoutParams.width = (WIDTH - BGAQRCodeUtil.dp2px(getContext(), 128))/2;
            }
        }
        icon.setLayoutParams(layoutParams);
        // The count overlay takes the icon's size so the "+N" text covers the whole image.
        textParams.height = layoutParams.height;
        textParams.width = layoutParams.width;
        count.setLayoutParams(textParams);
        if (item.isNewsHasVideo()) {
            // Center-crop runs before the 8dp corner rounding, so the corners are cut on the
            // cropped bitmap. Videos load a still frame through the snapshot query appended to the
            // URL.
            Glide.with(getContext()).load(item.getString() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(BGAQRCodeUtil.dp2px(getContext(), 8))).placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(icon);
        }else {
            Glide.with(getContext()).load(item.getString()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(BGAQRCodeUtil.dp2px(getContext(), 8))).placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(icon);
        }
        // With seven images the text is "+3". It is set on every cell but shown only from position
        // 3, which, given the four-cell cap, is the last cell. The else branch clears and hides
        // the text so a recycled holder drops an old overlay.
        if (getData().size() > 4){
            holder.setText(R.id.count, "+" + (getData().size() - 4));
            if (holder.getBindingAdapterPosition() >= 3){
                holder.setGone(R.id.count, false);
            }else {
                holder.setGone(R.id.count, true);
            }
        }else {
            holder.setText(R.id.count, "");
            holder.setGone(R.id.count, true);
        }
    }

    @Override
    public int getItemCount() {

        // Caps the grid at four cells. Images beyond the fourth appear only as the "+N" overlay
        // count.
        if (getData().size() > 4){
            return 4;
        }else {
            return super.getItemCount();
        }
    }
}
