/*
 * Shows a paged list of topics fetched from the topic dynamic list API, with pull-to-refresh and
 * load-more both driving the single request method loadData. pageNo and isLoad are shared state:
 * the refresh and load-more listeners set them before calling loadData, and the callbacks later
 * read isLoad to decide whether to replace or append rows and, on failure, whether to step pageNo
 * back. Tapping a row or its join view opens the topic's dynamic list screen with the topic id. A
 * retry hook from the multi-state page reruns the last request.
 */
package com.garrilix.hualu.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.adapter.TopicAdapter;
import com.garrilix.hualu.circles.api.TopicDynamicListApi;
import com.garrilix.hualu.circles.model.TopicDynamicModel;
import com.garrilix.hualu.databinding.FragmentTopicBinding;
import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;
import com.garrilix.hualu.http.model.MDatas;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopicFragment extends BaseDarkStatusFragment {

    private FragmentTopicBinding binding;
    private TopicAdapter topicAdapter;
    /**
     * 1-based page number sent as currentPage; refresh resets it to 1 and each load-more adds one.
     */
    private int pageNo = 1;
    /**
     * Rows shown by the adapter; a refresh response clears it before adding, a load-more response
     * only appends.
     */
    private List<TopicDynamicModel> topicDynamicModelList = new ArrayList<>();
    /**
     * True when the latest request was a load-more and false for a refresh; it chooses append
     * versus replace and whether a failure rolls pageNo back.
     */
    private boolean isLoad;
    private View emptyView;

    public static TopicFragment getInstance() {
        return new TopicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestCount is inherited; it is zeroed each time the view is created.
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTopicBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // On retry a pending load-more is advanced again: a failed load-more from page 1 to 2 set
        // pageNo back to 1, so the increment here requests page 2 again instead of repeating page
        // 1.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                if (isLoad)
                    pageNo++;
                loadData();
            }
        });
        // Inflated with no parent; it is handed to the adapter as its empty view after getting the
        // illustration and the no-topic message.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("暂无相关话题动态");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new TopicAdapter(topicDynamicModelList);
        topicAdapter.addChildClickViewIds(R.id.joinTopic);
        topicAdapter.setEmptyView(emptyView);
        // Hidden until a response arrives, so the empty illustration does not appear before the
        // first load finishes.
        topicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(topicAdapter);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        BaseRequestCurrentPageModel baseRequestPageModel = new BaseRequestCurrentPageModel();
        // The page size of 30 has to match the threshold in onSucceed that decides whether more
        // pages exist.
        baseRequestPageModel.currentPage = pageNo;
        baseRequestPageModel.pageSize = 30;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(baseRequestPageModel), JSON);
        EasyHttp.post(this)
                .api(new TopicDynamicListApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<TopicDynamicModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<TopicDynamicModel>, Object> data) {
                        super.onSucceed(data);
                        // Both finish calls run on every success because the same callback serves
                        // refresh and load-more.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (!isLoad)
                            topicDynamicModelList.clear();
                        // A full page of 30 means more may exist, so load-more stays enabled; 29
                        // rows or null data marks the end and the footer shows no-more-data.
                        if (data.getData() != null && data.getData().size() >= 30)
                            binding.refreshLayout.setNoMoreData(false);
                        else
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        if (data.getData() != null)
                            topicDynamicModelList.addAll(data.getData());
                        // The empty view depends on the whole accumulated list, so an empty
                        // load-more after earlier pages keeps the existing rows visible.
                        if (topicDynamicModelList != null && topicDynamicModelList.size() > 0) {
                            topicAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            topicAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        topicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishRefresh();
                        // The list is left as it was, and a failed load-more steps pageNo back so
                        // the same page is requested again.
                        binding.refreshLayout.finishLoadMore();
                        if (isLoad)
                            pageNo--;
                    }
                });
    }

    @Override
    public void initListener() {
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                // The adapter position indexes topicDynamicModelList directly, and that row's id
                // is sent as the "topicId" extra.
                intent.putExtra("topicId", topicDynamicModelList.get(position).id);
                startActivity(intent);
            }
        });
        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.joinTopic:
                        // The join view leads to the same screen with the same extra as tapping
                        // the row.
                        Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                        intent.putExtra("topicId", topicDynamicModelList.get(position).id);
                        startActivity(intent);
                        break;
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoad is set before loadData because the callbacks read it when the response
                // arrives and must treat it as an append.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1; the success callback then clears the old rows
                // before adding the new ones.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
    }
}
