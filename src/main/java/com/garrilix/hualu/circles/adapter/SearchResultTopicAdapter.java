/*
 * Renders topic search results. Each row shows the title, the formatted participant and post
 * counts, a horizontal strip of participant avatars and a horizontal strip of post images. Both
 * strips get new nested adapters on every bind. Tapping an image opens the detail screen for that
 * image's post.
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

public class SearchResultTopicAdapter extends BaseQuickAdapter<TopicDynamicModel, BaseViewHolder> {

    public SearchResultTopicAdapter(List<TopicDynamicModel> data) {
        super(R.layout.item_search_result_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDynamicModel item) {
        helper.setText(R.id.topicName, item.title);
        // The counts go to formatBigNum as strings, and the suffixes read "people taking part" and
        // "posts".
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
        // TopicHeadAdapter draws at most three of these entries.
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
                // position indexes newsImgArray, the same list given to the image adapter, so the
                // "id" extra carries the nid of the tapped image's post.
                intent.putExtra("id", item.newsImgArray.get(position).nid);
                getContext().startActivity(intent);
            }
        });
    }
}
