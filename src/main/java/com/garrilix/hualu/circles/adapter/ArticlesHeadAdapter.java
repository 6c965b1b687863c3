/*
 * Fills a row with one user's avatar, loaded from PetalUserHeadList.headImg into headImg by Glide.
 * dontAnimate makes the loaded image replace the placeholder without a transition animation.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import java.util.List;

public class ArticlesHeadAdapter extends BaseQuickAdapter<FriendDynamicsModel.PetalUserHeadList,   BaseViewHolder> {

    public ArticlesHeadAdapter(List<FriendDynamicsModel.PetalUserHeadList> models) {
        super(R.layout.item_articles_head, models);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FriendDynamicsModel.PetalUserHeadList entity) {

        ImageView imageView=(ImageView) holder.getView(R.id.headImg);
        // The placeholder icon is shown until the image has loaded.
        Glide.with(getContext()).load(entity.headImg)
                .dontAnimate()
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.quexing_icon_nv)
                        .placeholder(R.mipmap.quexing_icon_nv))
                .into(imageView);
    }
}
