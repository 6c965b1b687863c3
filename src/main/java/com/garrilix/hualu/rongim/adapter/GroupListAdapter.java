/*
 * Binds each group into a row with its avatar, loaded without a fade and shown as a colour
 * resource while loading or after a failure, and its group name.
 */
package com.garrilix.hualu.rongim.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.GroupInfoModel;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupInfoModel, BaseViewHolder> {

    public GroupListAdapter(@Nullable List<GroupInfoModel> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoModel item) {

        RoundedImageView imageView = helper.getView(R.id.groupImg);

        Glide.with(getContext())
                .load(item.headImg)
                .dontAnimate()
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into(imageView);

        helper.setText(R.id.name, item.groupName);
    }
}
