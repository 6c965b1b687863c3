/*
 * Binds each topic into a label row, showing only the topic's title in the topicName view of the
 * item_dynamic_topic_label layout. No other topic fields are read.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import java.util.List;

public class DynamicTopicLabelAdapter extends BaseQuickAdapter<FriendDynamicsModel.TopicInfo, BaseViewHolder> {
    public DynamicTopicLabelAdapter( List<FriendDynamicsModel.TopicInfo> data) {
        super(R.layout.item_dynamic_topic_label, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendDynamicsModel.TopicInfo item) {
        holder.setText(R.id.topicName, item.title);
    }
}
