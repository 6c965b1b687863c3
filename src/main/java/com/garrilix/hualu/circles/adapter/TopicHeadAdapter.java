/*
 * Draws up to three overlapping avatars for a topic, loading each url with Glide and falling back
 * to the female default icon. getItemCount sets the limit of three, and each row's left margin
 * creates the overlap.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.TopicDynamicModel;

import java.util.List;

public class TopicHeadAdapter extends BaseQuickAdapter<TopicDynamicModel.UserInfo, BaseViewHolder> {

    public TopicHeadAdapter(List<TopicDynamicModel.UserInfo> data) {
        super(R.layout.item_topic_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDynamicModel.UserInfo item) {
        ImageView imageView = helper.getView(R.id.imageView);

        //除第一个外设置负左边距，使头像重叠
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first avatar keeps a zero margin, and each later one is pulled 4dp left over its
        // neighbour. Both branches assign the margin, so recycled views never keep a stale one.
        if (helper.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), -4f);
        }
        helper.itemView.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(item.url)
                .apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv))
                .into((ImageView) helper.getView(R.id.imageView));
    }

    @Override
    public int getItemCount() {
        // Lists longer than three are cut to their first three items, so five users show three.
        // Shorter lists use the base count.
        if (getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
