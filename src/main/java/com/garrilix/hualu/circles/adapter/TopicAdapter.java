/*
 * Renders topic cards in item_topic rows with the same fields as SearchResultTopicAdapter: title,
 * formatted participant and post counts, an avatar strip and a post image strip. Each bind builds
 * new nested adapters, and tapping an image opens the detail screen of that image's post.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.model.TopicDynamicModel;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicDynamicModel, BaseViewHolder> {

    public TopicAdapter(List<TopicDynamicModel> data) {
        super(R.layout.item_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDynamicModel item) {
        helper.setText(R.id.topicName, item.title);
        // The counts are passed to formatBigNum as strings, then get the "people taking part" and
        // "posts" suffixes.
        helper.setText(R.id.peopleNum, MathUtils.formatBigNum(String.valueOf(item.userNum)) + "人参与");    //userNum 参与人数
        helper.setText(R.id.dynamicCount, MathUtils.formatBigNum(String.valueOf(item.newsNum)) + "条动态");   //newsNum  动态数量

        //头像数据
        while (item.headImgArray.size() < 3) {
            TopicDynamicModel.UserInfo userInfo = new TopicDynamicModel.UserInfo();
            userInfo.url = "";
            item.headImgArray.add(userInfo);
        }

        //头像列表
        RecyclerView recyclerViewHead = helper.getView(R.id.headRecyclerView);
        // TopicHeadAdapter caps what it shows at three, so the strip always has exactly three
        // slots.
        TopicHeadAdapter headAdapter = new TopicHeadAdapter(item.headImgArray);
        recyclerViewHead.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewHead.setAdapter(headAdapter);
        headAdapter.notifyDataSetChanged();
        recyclerViewHead.setNestedScrollingEnabled(false);

        //图片列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        TopicImageAdapter imageAdapter = new TopicImageAdapter(item.newsImgArray);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getContext(), CirclesDetailActivity.class);
                // position indexes newsImgArray, the list behind the image adapter, so the tapped
                // image's nid goes out as the "id" extra.
                intent.putExtra("id", item.newsImgArray.get(position).nid);
                getContext().startActivity(intent);
            }
        });
    }


}
