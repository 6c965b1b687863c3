/*
 * Lists the user's collected articles in a RecyclerView with pull-to-refresh and load-more, and
 * keeps that list in step with collect and un-collect events. initView builds the adapter, the
 * empty view, the bus subscription and the retry container. initListener needs the adapter that
 * initView creates. Item clicks and the refresh/load-more listeners set pageNo, lastItemId and
 * isLoad, then call loadData, which posts a JSON page request for 30 items and merges the reply
 * into articlesModelList. A tapped row's position and model are remembered so that a later
 * COLLECT_ARTICLES event can remove or reinsert that row without a reload.
 */
package com.garrilix.hualu.mycenter.fragment;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.api.ArticlesCollectionListApi;
import com.garrilix.hualu.circles.model.RequestPageModel;
import com.garrilix.hualu.databinding.FragmentCollectionArticlesBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.CollectionArticlesAdapter;
import com.garrilix.hualu.mycenter.model.CollectionArticlesModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxCollectModel;
import com.garrilix.hualu.util.WebUrlUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的收藏界面
 */
public class CollectionArticlesFragment extends BaseDarkStatusFragment {

    private FragmentCollectionArticlesBinding binding;
    private CollectionArticlesAdapter collectionAdapter;
    /**
     * The adapter is constructed on this list and setList is given it again, so rows show its
     * contents; each in-place edit here is followed by a notify call so the rows update.
     */
    private List<CollectionArticlesModel> articlesModelList = new ArrayList<>();
    private View emptyView;
    private Disposable subscribe;
    /**
     * pageNo and lastItemId are sent with every request; isLoad tells onSucceed whether to append
     * a page (load-more) or replace the list (refresh).
     */
    private int pageNo = 1;
    private boolean isLoad;
    private int lastItemId = 0;
    /**
     * Position and model of the last tapped row. They stay -1 and null until an item is tapped,
     * and the bus handler ignores events until then.
     */
    private int productIndex = -1;
    private CollectionArticlesModel currentArticlesModel;

    public static CollectionArticlesFragment getInstance() {
        CollectionArticlesFragment fragment = new CollectionArticlesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 当前请求次数
        requestCount = 0;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCollectionArticlesBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        collectionAdapter = new CollectionArticlesAdapter(articlesModelList);
        binding.recyclerView.setAdapter(collectionAdapter);

        // 空数据视图
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView img = emptyView.findViewById(R.id.imageView);
        img.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView txt = emptyView.findViewById(R.id.dataTip);
        txt.setText("你还没收藏任何文章哦");
        collectionAdapter.setEmptyView(emptyView);
        collectionAdapter.addChildClickViewIds(R.id.right,R.id.content);
        // 刚进来隐藏容器
        collectionAdapter.getEmptyLayout().setVisibility(View.GONE);
        collectionAdapter.notifyDataSetChanged();

        // Collect-state changes for an article edit the list in place at the remembered row
        // instead of reloading from the server.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.COLLECT_ARTICLES, RxCollectModel.class)
                .subscribe(new Consumer<RxCollectModel>() {
                    @Override
                    public void accept(RxCollectModel collectModel) throws Exception {
                        if (productIndex != -1 && currentArticlesModel != null) {
                            // 收藏则插回点击的位置，取消收藏则从该位置移除
                            if (collectModel.isCollection) {
                                // Re-collecting puts the remembered model back at its old index.
                                // For example, un-collecting row 3 removes it, and collecting it
                                // again makes it reappear as row 3.
                                articlesModelList.add(productIndex,currentArticlesModel);
                                collectionAdapter.notifyItemInserted(productIndex);
                            } else {
                                articlesModelList.remove(productIndex);
                                collectionAdapter.notifyItemRemoved(productIndex);
                            }

                            // 当前集合数据为空则显示容器
                            if (articlesModelList == null || articlesModelList.size() == 0) {
                                // The empty layout is toggled here as well as in onSucceed,
                                // because removing the last row never goes through loadData.
                                collectionAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                collectionAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // Retry resets the request count and reloads with whatever pageNo, lastItemId and isLoad
        // currently hold.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestPageModel requestPageModel = new RequestPageModel();
        requestPageModel.pageSize = 30; // 定死30条
        requestPageModel.pageNo = pageNo;
        requestPageModel.lastItemId = lastItemId;
        // The paging model is serialized with the shared Gson instance, so the server gets both a
        // page number and the collectionId of the last loaded row as a cursor.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestPageModel), MEDIA_TYPE);

        EasyHttp.post(this)
                .api(new ArticlesCollectionListApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<CollectionArticlesModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<CollectionArticlesModel>, Object> model) {
                        super.onSucceed(model);
                        // Only a reply code of 0 touches the list; any other code leaves the
                        // current rows unchanged.
                        if (model.getCode() == 0) {
                            // 停止加载更多
                            binding.refreshLayout.finishLoadMore();
                            binding.refreshLayout.finishRefresh();

                            if (!isLoad) {
                                // 非加载更多情况下清空数据
                                articlesModelList.clear();
                            }

                            // 没有数据了则不能加载更多
                            if (model.getData() == null || model.getData().size() < 30) {
                                // 完成加载并且不能再加载更多
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // A full page of 30 re-enables load-more, undoing an earlier
                                // no-more-data state after a refresh. A short page (for example 12
                                // items) or null data ends paging.
                                binding.refreshLayout.setNoMoreData(false);
                            }

                            if (model.getData() != null) {
                                articlesModelList.addAll(model.getData());
                                collectionAdapter.setList(articlesModelList);
                            }

                            // 如果数据为空则显示空容器
                            if (articlesModelList.size() <= 0) {
                                collectionAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                collectionAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            collectionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Both indicators finish as failed; pageNo and lastItemId keep the values
                        // onLoadMore gave them.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        // item
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Recorded before the detail screen opens, so that a COLLECT_ARTICLES event posted
                // afterwards knows which row to remove or restore.
                productIndex = position;
                currentArticlesModel = articlesModelList.get(position);

                // 启动文章详情界面
                Intent intent = new Intent(getContext(), LongArticlesDetailActivity.class);
                intent.putExtra("id", articlesModelList.get(position).id);
                intent.putExtra("uid", articlesModelList.get(position).uid);
                // The detail URL carries the article id plus the share=1 and app=1 query flags.
                intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + articlesModelList.get(position).id + "&share=1&app=1");
                intent.putExtra("title", "文章详情");

                startActivity(intent);
            }
        });

        // 刷新加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                if (articlesModelList.size() > 0) {
                    // Cursor paging: the last row's collectionId becomes lastItemId and pageNo
                    // advances, so 30 rows from page 1 lead to a request for page 2 after that
                    // row. An empty list falls back to page 1 with cursor 0.
                    lastItemId = articlesModelList.get(articlesModelList.size() - 1).collectionId;
                    pageNo++;
                } else {
                    lastItemId = 0;
                    pageNo = 1;
                }
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with no cursor, and because isLoad is false,
                // onSucceed clears the list before adding the reply.
                isLoad = false;
                pageNo = 1;
                lastItemId = 0;
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from changing the list and views after the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

    }
}
