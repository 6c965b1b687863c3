/*
 * Shows each selected topic as a hashtag label by binding its topicTitle, prefixed with "#", into
 * item_label_selected.
 */
package com.garrilix.hualu.circles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.TopicTextModel;

import java.util.List;

public class TopicLabelSelectedAdapter extends BaseQuickAdapter<TopicTextModel, BaseViewHolder> {


    public TopicLabelSelectedAdapter(List<TopicTextModel> data) {
        super(R.layout.item_label_selected, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTextModel item) {

        // String concatenation turns a null topicTitle into the text "#null" instead of throwing.
        helper.setText(R.id.content,"#" + item.topicTitle);

    }

}
