/*
 * Shows up to three liker avatars as an overlapping row: each avatar after the first is pulled
 * left by 5 dp, and elevation falls with position so earlier avatars draw over later ones. The
 * placeholder and error image come from the sex flag of GlobalUtil.getUserInfo(), not from the
 * liked item.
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
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.util.GlobalUtil;

import java.util.List;

public class HeadAdapter extends BaseQuickAdapter<FriendDynamicsModel.UserLikeImg, BaseViewHolder> {

    public HeadAdapter(List<FriendDynamicsModel.UserLikeImg> data) {
        super(R.layout.circles_head_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel.UserLikeImg item) {

        // With three avatars the elevations are 3, 2 and 1 for positions 0, 1 and 2.
        helper.itemView.setElevation(getItemCount() - helper.getBindingAdapterPosition());

        ImageView imageView = helper.getView(R.id.imageView);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first avatar's margin is reset to 0 because a recycled holder may still carry the
        // negative margin.
        if (helper.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), -5);
        }
        helper.itemView.setLayoutParams(layoutParams);

        if (GlobalUtil.getUserInfo().sex) {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .error(R.mipmap.quexing_icon_nan)
                            .placeholder(R.mipmap.quexing_icon_nan))
                    .into(imageView);
        } else {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions()
                            .error(R.mipmap.quexing_icon_nv)
                            .placeholder(R.mipmap.quexing_icon_nv))
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row at three avatars whatever the list size.
        if (getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
