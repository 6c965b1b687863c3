/*
 * Shows a list of badge image URLs, one per cell. Each image is loaded by Glide into R.id.badgeImg
 * at its original pixel size, with no fade-in animation.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class RankBadgeIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RankBadgeIconAdapter(List<String> data) {
        super(R.layout.item_rank_badge_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imgUrl) {
        ((RequestBuilder) Glide.with(getContext()).load(imgUrl).override(Target.SIZE_ORIGINAL).dontAnimate()).into((ImageView) holder.getView(R.id.badgeImg));
    }
}
