/*
 * Runs a paged topic search for a keyword and shows the results in a pull-to-refresh list, with an
 * empty-state view when nothing matches. A new keyword, a pull-to-refresh and a retry each restart
 * at page 1, and load-more asks for the next page. search() posts the keyword, page number and a
 * page size of 30 as JSON. The response replaces or extends the list depending on isLoad. The
 * fields pageNo, isLoad and keyWord, plus the result list, are shared between the listeners and
 * the HTTP callback. Tapping a row or its join button opens TopicDynamicListActivity for that
 * topic.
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
import androidx.annotation.Nullable;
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
import com.garrilix.hualu.circles.adapter.SearchResultTopicAdapter;
import com.garrilix.hualu.circles.api.SearchTopicDynamicListApi;
import com.garrilix.hualu.circles.model.RequestCirclesSearchModel;
import com.garrilix.hualu.circles.model.TopicDynamicModel;
import com.garrilix.hualu.databinding.FragmentSearchResultTopicBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchResultTopicFragment extends BaseDarkStatusFragment {

    /**
     * Page requested by the next search(); it starts at 1 and is reset to 1 whenever results are
     * replaced rather than appended.
     */
    private int pageNo = 1;
    private SearchResultTopicAdapter topicAdapter;
    private FragmentSearchResultTopicBinding binding;
    private String keyWord;
    /**
     * Passed to the adapter in initView and only mutated in place afterwards, each change followed
     * by notifyDataSetChanged, so row positions in the click listeners index this list.
     */
    private List<TopicDynamicModel> topicDynamicModelList = new ArrayList<>();
    private View emptyView;
    /**
     * True while the pending request is a load-more, so onSucceed appends to the list instead of
     * clearing it first.
     */
    private boolean isLoad;

    public static SearchResultTopicFragment getInstance() {
        return new SearchResultTopicFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestCount = 0;
    }


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchResultTopicBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // The retry handler re-runs the search for the current keyword from page 1.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer multiStateContainer) {
                // 重试事件
                requestCount = 0;
                refreshLayout(keyWord);
            }
        });

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("暂无搜索结果，换个关键词试试");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new SearchResultTopicAdapter(topicDynamicModelList);
        topicAdapter.addChildClickViewIds(R.id.joinTopic);
        // The empty view is attached here but hidden at once, so it does not appear before any
        // search has returned; onSucceed decides its visibility afterwards.
        topicAdapter.setEmptyView(emptyView);

        topicAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(topicAdapter);
        topicAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadData() {

    }

    /**
     * Sends whatever keyWord was last set by refreshLayout, together with the current pageNo, so
     * callers set both before calling this.
     */
    public void search() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestCirclesSearchModel mRequestCirclesSearchModel = new RequestCirclesSearchModel();
        mRequestCirclesSearchModel.pageNo = pageNo;
        // The page size of 30 is also the threshold in onSucceed that decides whether more pages
        // exist, so the two values must change together.
        mRequestCirclesSearchModel.pageSize = 30;
        mRequestCirclesSearchModel.searchKey = keyWord;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(mRequestCirclesSearchModel), mediaType);

        EasyHttp.post(this).api(new SearchTopicDynamicListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<TopicDynamicModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<TopicDynamicModel>, Object> data) {
                        super.onSucceed(data);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // Only a load-more keeps the existing rows. A refresh or a new keyword
                        // clears them here, when its response arrives, rather than when the
                        // request starts.
                        if (!isLoad) {
                            topicDynamicModelList.clear();
                        }
                        // A short or missing page is treated as the last one. For example, 12
                        // items on page 2 disable further load-more. A full page of 30 re-enables
                        // it, which matters after a refresh following an earlier final page.
                        if (data.getData() == null || data.getData().size() < 30) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.setNoMoreData(false);
                        }
                        if (data.getData() != null) {
                            topicDynamicModelList.addAll(data.getData());
                        }
                        // Visibility depends on the combined list, so a load-more that returns
                        // nothing still shows the earlier rows rather than the empty view.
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

                        // On failure the list is left as it was, a failed load-more steps pageNo
                        // back so the same page is asked for again, and the spinners are stopped.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();

                    }
                });
    }

    @Override
    public void initListener() {

        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                // Both the row click and the join button open the same screen, passing the topic's
                // id under the "topicId" extra.
                intent.putExtra("topicId", topicDynamicModelList.get(i).id);
                startActivity(intent);
            }
        });

        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // joinTopic is the only child view registered in initView, but the id is still
                // checked before acting.
                if (view.getId() == R.id.joinTopic) {
                    Intent intent = new Intent(getContext(), TopicDynamicListActivity.class);
                    intent.putExtra("topicId", topicDynamicModelList.get(i).id);
                    startActivity(intent);
                }
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // pageNo moves forward before the request is sent; onFail moves it back if this
                // load-more fails, so a retry asks for the same page.
                pageNo++;
                search();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                search();
            }
        });

    }

    /**
     * Public entry point for a new keyword. It resets paging to the first page in replace mode and
     * starts the request, and the old rows stay visible until the response replaces them.
     */
    public void refreshLayout(String key) {
        isLoad = false;
        pageNo = 1;
        keyWord = key;
        search();
    }

}
