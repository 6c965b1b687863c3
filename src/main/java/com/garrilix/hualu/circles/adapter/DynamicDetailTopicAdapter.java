/*
 * Binds each topic of a dynamic's detail into a label whose title view shows the topic's title. It
 * uses a different layout and view id from DynamicTopicLabelAdapter, which binds the same model.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import java.util.List;

public class DynamicDetailTopicAdapter extends BaseQuickAdapter<FriendDynamicsModel.TopicInfo, BaseViewHolder> {
    public DynamicDetailTopicAdapter(List<FriendDynamicsModel.TopicInfo> data) {
        super(R.layout.item_detail_dynamic_topic_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendDynamicsModel.TopicInfo item) {
        holder.setText(R.id.title, item.title);
    }
}
