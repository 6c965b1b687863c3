/*
 * Binds topic dynamics into a list of rounded thumbnails, showing at most five items. For each
 * item, convert sets the item's left margin, sizes the rounded container from the item's width and
 * height, loads item.url through Glide with an 8dp rounded center crop, and shows the play button
 * only for video snapshot URLs.
 */
package com.garrilix.hualu.circles.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.tools.gui.RoundRectLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.TopicDynamicModel;

import java.util.List;

public class TopicImageAdapter extends BaseQuickAdapter<TopicDynamicModel.TopicDynamic, BaseViewHolder> {


    public TopicImageAdapter(List<TopicDynamicModel.TopicDynamic> data) {
        super(R.layout.item_topic_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDynamicModel.TopicDynamic item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the first position gets a 10dp left margin. The else branch resets it to 0 because
        // recycled holders keep the margin set for an earlier position.
        if (helper.getBindingAdapterPosition() == 0){
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(),10);
        } else {
            layoutParams.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);
        RoundRectLayout imageContainer = helper.getView(R.id.roundLayout);
        imageContainer.setRound(BGAQRCodeUtil.dp2px(getContext(),8));
        ImageView imageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        // The container width is 115dp scaled by width/height, then clamped to 65..205dp. For
        // example, width 300 and height 100 give 345dp, cut to 205dp, while width 100 and height
        // 300 give about 38dp, raised to 65dp. The integer division truncates the pixel result.
        if (item.width != 0 && item.height != 0) {
            int imgWidth = BGAQRCodeUtil.dp2px(getContext(),115);
            int imgHeight = imgWidth * item.width / item.height;
            //小于高限制
            if (imgHeight > BGAQRCodeUtil.dp2px(getContext(),205)) {
                imgHeight = BGAQRCodeUtil.dp2px(getContext(),205);
            }
            //大于低限制
            else if (imgHeight <= BGAQRCodeUtil.dp2px(getContext(),65)) {
                imgHeight = BGAQRCodeUtil.dp2px(getContext(),65);
            }
            params.width = imgHeight;
        } else {
            // When either dimension is 0, the container falls back to the 205dp upper bound.
            params.width = BGAQRCodeUtil.dp2px(getContext(),205);
        }
        imageContainer.setLayoutParams(params);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(BGAQRCodeUtil.dp2px(getContext(),8)))
                .placeholder(R.color.color_EEEEEE);
        options.error(R.color.color_EEEEEE);
        Glide.with(getContext())
                .load(item.url)
                .apply(options)
                .into(imageView);

        // The suffix matched here is the same snapshot parameter that VideoListAdapter appends to
        // video links, so only those URLs show the play button.
        if (item.url.endsWith("x-oss-process=video/snapshot,t_0,m_fast,ar_auto")){
            helper.setGone(R.id.playerButton,false);
        } else {
            helper.setGone(R.id.playerButton,true);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the item count at five whatever the list size; shorter lists use the base count.
        if (getData().size() > 5){
            return 5;
        } else {
            return super.getItemCount();
        }
    }
}
