/*
 * Binds each media entry of a post into a tile, loading a video snapshot for video entries and the
 * image itself otherwise, with a grey colour as placeholder and error. A corner tag marks videos
 * and GIFs with their icons and is hidden for other images.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.NearbyDynamicModel;

import java.util.List;

public class NearbyDynamicImgAdapter extends BaseQuickAdapter<NearbyDynamicModel.ImgInfo, BaseViewHolder> {
    public NearbyDynamicImgAdapter(List<NearbyDynamicModel.ImgInfo> data) {
        super(R.layout.item_nearby_dynamic_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyDynamicModel.ImgInfo item) {

        // Video entries show the tag with the video icon and load the URL with the snapshot query
        // appended.
        if (item.isVideo) {
            helper.setGone(R.id.tag, false);
            helper.setBackgroundResource(R.id.tag, R.mipmap.shouye_biaoshi_shipin_da);
            Glide.with(getContext())
                    .load(item.url + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                    .apply(new RequestOptions()
                            .placeholder(R.color.color_EEEEEE)
                            .error(R.color.color_EEEEEE))
                    .into((ImageView) helper.getView(R.id.imageView));

        } else {
            Glide.with(getContext())
                    .load(item.url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.color_EEEEEE)
                            .error(R.color.color_EEEEEE))
                    .into((ImageView) helper.getView(R.id.imageView));

            // GIF detection is a case-insensitive suffix check, so "a.GIF" matches; a null URL
            // counts as a plain image.
            if (item.url != null && item.url.toLowerCase().endsWith("gif")) {
                helper.setGone(R.id.tag, false);
                helper.setBackgroundResource(R.id.tag, R.mipmap.shouye_biaoshi_gif_da);
            } else {
                // Clearing the background and hiding the tag undoes a video or GIF mark left on a
                // recycled holder.
                helper.setBackgroundResource(R.id.tag, 0);
                helper.setGone(R.id.tag, true);
            }
        }
    }
}
