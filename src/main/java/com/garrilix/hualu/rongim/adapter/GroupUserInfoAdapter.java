/*
 * Binds group members into a grid whose final cells are action tiles instead of members, depending
 * on `isOwner`. For an owner, the last two positions show two action images. For anyone else, only
 * the last position does. Tile cells ignore their item's data and clear the name. The list must
 * therefore end with filler entries, or real members would be covered by tiles.
 */
package com.garrilix.hualu.rongim.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.GroupUserInfoModel;

import java.util.List;

public class GroupUserInfoAdapter extends BaseQuickAdapter<GroupUserInfoModel.UserInfo, BaseViewHolder> {
    /**
     * Set through `setIsOwner`. Only rows bound after the change use the new value, so the caller
     * must refresh the adapter itself.
     */
    private boolean isOwner;

    public GroupUserInfoAdapter(@Nullable List<GroupUserInfoModel.UserInfo> data) {
        super(R.layout.item_group_user_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserInfoModel.UserInfo item) {

        RoundedImageView headImg = helper.getView(R.id.headImg);

        // Example with 5 items: an owner sees members at positions 0 to 2 and tiles at 3 and 4. A
        // non-owner sees members at 0 to 3 and one tile at 4.
        if (helper.getBindingAdapterPosition() == getItemCount() - 1) {
            if (isOwner) {
                Glide.with(getContext()).load(R.mipmap.qunzu_jianren).dontAnimate().into(headImg);
                helper.setText(R.id.user_name, "");
            } else {
                Glide.with(getContext()).load(R.mipmap.qunzu_jiaren).dontAnimate().into(headImg);
                helper.setText(R.id.user_name, "");
            }
        } else {
            // For an owner the second-to-last cell carries the image that a non-owner gets in the
            // last cell. For a non-owner it is an ordinary member.
            if (helper.getBindingAdapterPosition() == getItemCount() - 2) {
                if (isOwner) {
                    Glide.with(getContext()).load(R.mipmap.qunzu_jiaren).dontAnimate().into(headImg);
                    helper.setText(R.id.user_name, "");
                } else {
                    Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(headImg);
                    helper.setText(R.id.user_name, item.userName);
                }
            } else {
                Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(headImg);
                helper.setText(R.id.user_name, item.userName);
            }
        }
    }

    public void setIsOwner(boolean owner) {
        this.isOwner = owner;
    }
}
