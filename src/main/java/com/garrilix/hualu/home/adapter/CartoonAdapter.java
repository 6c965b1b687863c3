/*
 * Binds HomeInfoModel.NewsInfo entries into item_story cells. Only the first cell is indented.
 * Each cell shows the tag (or a fallback label) and the title, plus the image when a URL is
 * present.
 */
package com.garrilix.hualu.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.HomeInfoModel;

import java.util.List;

public class CartoonAdapter extends BaseQuickAdapter<HomeInfoModel.NewsInfo, BaseViewHolder> {

    public CartoonAdapter(List<HomeInfoModel.NewsInfo> data) {
        super(R.layout.item_story, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoModel.NewsInfo model) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only position 0 gets the 20dp left inset. The else branch resets it to 0, because a
        // recycled holder may still carry the inset from an earlier bind at position 0.
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 20);
        } else {
            layoutParams.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);

        // An empty tag shows a fixed fallback label instead of leaving the tag view blank.
        if (model.tag.isEmpty()){
            holder.setText(R.id.text, "其他");
        }else {
            holder.setText(R.id.text, model.tag);
        }
        holder.setText(R.id.name, model.title);

        // Null and empty image URLs skip loading. Clearing first cancels any Glide request still
        // pending on this recycled ImageView, so it cannot later overwrite the plain color set
        // below.
        if (model.img != null && !model.img.isEmpty()) {
            Glide.with(getContext()).load(model.img).apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).dontAnimate().into((ImageView) holder.getView(R.id.imageView));
        } else {
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
            holder.setImageResource(R.id.imageView, R.color.color_EEEEEE);
        }
    }
}
