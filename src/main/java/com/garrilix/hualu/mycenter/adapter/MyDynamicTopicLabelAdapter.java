/*
 * Lists the topic tags of a post, binding each tag's title into its own cell; nothing else about a
 * tag is displayed.
 */
package com.garrilix.hualu.mycenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;

import java.util.List;

public class MyDynamicTopicLabelAdapter extends BaseQuickAdapter<FriendDynamicsModel.TopicInfo, BaseViewHolder> {
    public MyDynamicTopicLabelAdapter(List<FriendDynamicsModel.TopicInfo> data) {
        super(R.layout.item_my_dynamic_topic_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsModel.TopicInfo item) {
        // The title is set on every bind, so a recycled cell always shows its current tag.
        helper.setText(R.id.topicName, item.title);
    }
}
