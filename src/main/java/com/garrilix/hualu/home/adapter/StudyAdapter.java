/*
 * Binds each recommended study item to an item_study row. The title, a formatted view count, the
 * playcount string and a cover image loaded with Glide come from each NewsInfo. Only the first row
 * gets extra left spacing, so the list starts inset from the edge.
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
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

/**
 * @desc: <p>学习推荐<p/>
 */
public class StudyAdapter extends BaseQuickAdapter<HomeInfoModel.NewsInfo, BaseViewHolder> {

    public StudyAdapter(List<HomeInfoModel.NewsInfo> data) {
        super(R.layout.item_study, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoModel.NewsInfo item) {
        // The cast assumes the row sits directly in a RecyclerView, whose LayoutParams carry the
        // margins changed below.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only position 0 gets a 20dp left margin. The else branch resets it to 0 because views
        // are recycled, and a view first bound at position 0 would otherwise keep the margin at
        // any later position.
        if (helper.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 20);
        } else {
            layoutParams.leftMargin = 0;
        }
        // Writing the params back applies the changed margin to the row.
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.title, item.title);
        // browse is turned into a string, passed through MathUtils.formatBigNum2, and followed by
        // the fixed viewers suffix.
        helper.setText(R.id.lookNum, MathUtils.formatBigNum2(String.valueOf(item.browse)) + "人观看");
        helper.setText(R.id.duration, item.playcount);
        // Placeholder and error use the same colour, so a cover that is loading, missing or failed
        // looks the same; dontAnimate skips the fade when the image arrives.
        Glide.with(getContext())
                .load(item.img)
                .apply(new RequestOptions()
                        .placeholder(R.color.color_EEEEEE)
                        .error(R.color.color_EEEEEE))
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.imageView));
    }
}
