/*
 * Lays out the image grid of one post, sizing each cell from how many images the post has. A
 * single image is sized from its own dimensions within a band derived from the screen width. Three
 * images use one large tile and two small ones, and any other count uses half-width squares. At
 * most four cells are shown; with more images, the fourth carries a "+N" overlay whose view
 * matches the image size. Badges mark GIFs and video covers, and each bind sets every view so
 * recycled cells start fresh.
 */
package com.garrilix.hualu.mycenter.adapter;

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

public class MyDynamicsImageAdapter extends BaseQuickAdapter<DynamicImageModel, BaseViewHolder> {
    public MyDynamicsImageAdapter(List<DynamicImageModel> data) {
        super(R.layout.item_our_school_dynamic_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicImageModel item) {
        // The adapter's context must be an Activity, or this cast throws. The display width read
        // here drives every size below.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        // The GIF badge shows for URLs ending in gif in any case, except at position 3 when there
        // are more than four images, where the "+N" overlay is shown instead.
        if (item.getString().toLowerCase().endsWith("gif")) {
            if (getData().size() > 4) {
                if (holder.getBindingAdapterPosition() == 3) {
                    holder.setGone(R.id.gifTag, true);
                } else {
                    holder.setGone(R.id.gifTag, false);
                }
            } else {
                holder.setGone(R.id.gifTag, false);
            }
        } else {
            holder.setGone(R.id.gifTag, true);
        }
        if (item.isNewsHasVideo()) {
            holder.setGone(R.id.playerBtn, false);
        } else {
            holder.setGone(R.id.playerBtn, true);
        }
        ImageView imageView = holder.getView(R.id.imageView);
        TextView count = holder.getView(R.id.count);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        ViewGroup.LayoutParams params1 = count.getLayoutParams();
        // For one image, let L be widthPixels minus 115dp; the cell stays between L/2 and L on
        // each side where the aspect ratio allows. At 1080px and density 3, L = 735 and L/2 = 367.
        if (getData().size() == 1) {
            holder.itemView.setPadding(0, BGAQRCodeUtil.dp2px(getContext(), 4), 0, 0);
            // A missing width or height gives an L by L square.
            if (item.getImgHeight() == 0 || item.getImgWidth() == 0) {
                params.height = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
                params.width = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
            } else if (item.getImgWidth() > item.getImgHeight()) {
                if (item.getImgWidth() > widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) {
                    params.width = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
                    int height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) * item.getImgHeight() / item.getImgWidth();
                    if (height < (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                        params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    } else {
                        params.height = height;
                    }
                } else if (item.getImgWidth() >= (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                    params.width = item.getImgWidth();
                    if (item.getImgHeight() < (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                        params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    } else {
                        params.height = item.getImgHeight();
                    }
                } else {
                    params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2 * item.getImgHeight() / item.getImgWidth();
                }
            } else if (item.getImgWidth() < item.getImgHeight()) {
                if (item.getImgHeight() > widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) {
                    params.height = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
                    int width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) * item.getImgWidth() / item.getImgHeight();
                    if (width < (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                        params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    } else {
                        params.width = width;
                    }
                } else if (item.getImgHeight() >= (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                    params.height = item.getImgHeight();
                    if (item.getImgWidth() < (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                        params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    } else {
                        params.width = item.getImgWidth();
                    }
                } else {
                    params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2 * item.getImgWidth() / item.getImgHeight();
                }
            } else {
                if (item.getImgWidth() > widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) {
                    params.width = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
                    params.height = widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115);
                } else if (item.getImgWidth() >= (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2) {
                    params.width = item.getImgWidth();
                    params.height = item.getImgHeight();
                } else {
                    params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                    params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 115)) / 2;
                }
            }
        } else {
            // Multi-image cells add 2dp of side padding as a gutter between tiles.
            holder.itemView.setPadding(BGAQRCodeUtil.dp2px(getContext(), 2), BGAQRCodeUtil.dp2px(getContext(), 4), BGAQRCodeUtil.dp2px(getContext(), 2), 0);
            // With three images, each small tile is S = (widthPixels - 123dp) / 3 and tile 0 is 2S
            // plus 4dp, matching two small tiles plus one gap. At 1080px and density 3, S = 237
            // and the large tile is 474 + 12 = 486.
            if (getData().size() == 3) {
                if (holder.getBindingAdapterPosition() > 0) {
                    params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 123)) / 3;
                    params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 123)) / 3;
                } else {
                    params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 123)) * 2 / 3 + BGAQRCodeUtil.dp2px(getContext(), 4);
                    params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 123)) * 2 / 3 + BGAQRCodeUtil.dp2px(getContext(), 4);
                }
            } else {
                // Two, four or more images use squares of (widthPixels - 119dp) / 2, which is
                // 361px at 1080px and density 3.
                params.height = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 119)) / 2;
                params.width = (widthPixels - BGAQRCodeUtil.dp2px(getContext(), 119)) / 2;
            }
        }
        imageView.setLayoutParams(params);
        // The count overlay copies the image's final size so it covers the tile exactly.
        params1.height = params.height;
        params1.width = params.width;
        count.setLayoutParams(params1);
        // Video posts load a snapshot frame of the URL. CenterCrop runs before RoundedCorners so
        // the 8dp corners are cut on the cropped bitmap.
        if (item.isNewsHasVideo()) {
            Glide.with(getContext()).load(item.getString() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").apply(
                    new RequestOptions().transform(new CenterCrop(), new RoundedCorners(BGAQRCodeUtil.dp2px(getContext(), 8F))).placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)
            ).into(imageView);
        } else {
            Glide.with(getContext()).load(item.getString()).apply(
                    new RequestOptions().transform(new CenterCrop(), new RoundedCorners(BGAQRCodeUtil.dp2px(getContext(), 8F))).placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)
            ).into(imageView);
        }
        // With more than four images, the overlay reads "+" and the number not shown, so seven
        // images give "+3". It is visible only from position 3 on, which is the last displayed
        // cell. With four or fewer images it is cleared and hidden.
        if (getData().size() > 4) {
            holder.setText(R.id.count, "+" + (getData().size() - 4));
            if (holder.getBindingAdapterPosition() >= 3) {
                holder.setGone(R.id.count, false);
            } else {
                holder.setGone(R.id.count, true);
            }
        } else {
            holder.setText(R.id.count, "");
            holder.setGone(R.id.count, true);
        }
    }

    /**
     * Caps the displayed cells at four while getData() keeps the full list, so the size checks
     * above still see the real image count.
     */
    @Override
    public int getItemCount() {
        if (getData().size() > 4) {
            return 4;
        } else {
            return super.getItemCount();
        }
    }
}
