/*
 * Binds each topic to an item_topic_label row. convert reads isSelect on every bind, so code that
 * changes a topic's isSelect must refresh the adapter for the colour to follow.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.TopicTextModel;

import java.util.List;

/**
 * 话题标签: the topics offered while publishing; a topic already picked shows in the accent colour.
 */
public class TopicLabelAdapter extends BaseQuickAdapter<TopicTextModel, BaseViewHolder> {

    public TopicLabelAdapter(List<TopicTextModel> data) {
        super(R.layout.item_topic_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicTextModel item) {
        // The # is added only for display; topicTitle itself holds the bare title.
        helper.setText(R.id.content, "#" + item.topicTitle);
        helper.setTextColor(R.id.content, item.isSelect ? Color.parseColor("#00CA9D") : Color.parseColor("#333333"));
    }
}
