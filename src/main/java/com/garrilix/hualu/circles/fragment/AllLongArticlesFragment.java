/*
 * Shows a paged, pull-to-refresh list of long articles fetched 30 at a time through
 * AllArticlesApi. initView builds the adapter over articlesModelList, attaches an empty view that
 * starts hidden and a retry page, and subscribes to RxBus CIRCLES_DYNAMIC events. Those events
 * change comment counts or remove articles in place. initListener wires refresh (page 1, replace)
 * and load more (next page, append), and both go through loadData, whose callbacks use isLoad and
 * pageNo to decide whether to clear the list and how to roll back after a failure. Tapping an item
 * opens the article detail, tapping shapeView opens the author's home page, and onDestroy disposes
 * the RxBus subscription.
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
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.adapter.AllLongArticlesAdapter;
import com.garrilix.hualu.circles.api.AllArticlesApi;
import com.garrilix.hualu.circles.model.HomeArticlesModel;
import com.garrilix.hualu.databinding.FragmentAllLongArticlesBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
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

public class AllLongArticlesFragment extends BaseDarkStatusFragment {

    /**
     * The page being requested. It starts at 1, is reset to 1 on refresh, is advanced before each
     * load more, and moves back one when a load more fails.
     */
    private int pageNo = 1;
    /**
     * True while the latest request came from load more, so a success appends instead of replacing
     * the list, and a failure rolls pageNo back.
     */
    private boolean isLoad;
    private AllLongArticlesAdapter articlesAdapter;
    /**
     * Backing list handed to the adapter. Click handlers and RxBus events index into it by adapter
     * position, so it must keep the same order as the displayed rows.
     */
    private List<HomeArticlesModel> articlesModelList = new ArrayList<>();
    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;
    private FragmentAllLongArticlesBinding binding;
    private View emptyView;


    public static AllLongArticlesFragment getInstance() {
        return new AllLongArticlesFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the inherited requestCount each time the view is created.
        requestCount = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAllLongArticlesBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂无相关数据");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        articlesAdapter = new AllLongArticlesAdapter(articlesModelList);
        articlesAdapter.setEmptyView(emptyView);
        // Hidden at first so it does not flash before the first response. The success callback in
        // loadData shows it only when the list is still empty.
        articlesAdapter.getEmptyLayout().setVisibility(View.GONE);
        // Registers shapeView so that taps on it reach the child-click listener in initListener
        // instead of the row click.
        articlesAdapter.addChildClickViewIds(R.id.shapeView);
        binding.recyclerView.setAdapter(articlesAdapter);

        // Retry runs loadData again. If the failed request was a load more, onFail has already
        // moved pageNo back, so it is advanced here to request the same page again; for example,
        // page 3 fails, pageNo becomes 2, and the retry asks for 3.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount=0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        // Each event type is matched by article id against every loaded item. The
                        // R.id.comment payload passed to notifyItemChanged lets the adapter rebind
                        // only the changed part of the row.
                        if (rxBusDetailModel.typeEnum == TypeEnum.ARTICLES_COMMENT) {
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                if (articlesModelList.get(i).id == rxBusDetailModel.id) {
                                    // A new comment raises the count by exactly one.
                                    articlesModelList.get(i).commentNum += 1;
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemChanged(i, R.id.comment);
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.ARTICLES_DELETE) {
                            //长文章删除
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                if (articlesModelList.get(i).id == rxBusDetailModel.id) {
                                    // Removes the row and notifies its position, so the list
                                    // animates the removal instead of rebinding every row.
                                    articlesModelList.remove(i);
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemRemoved(i);

                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.ARTICLES_COMMENT_DELETE) {
                            //长文章评论删除
                            for (int i = 0; i < articlesModelList.size(); i++) {
                                if (articlesModelList.get(i).id == rxBusDetailModel.id) {
                                    // Unlike a new comment, the change comes from the event's
                                    // count, which is added as given.
                                    articlesModelList.get(i).commentNum += rxBusDetailModel.count;
                                    articlesAdapter.setList(articlesModelList);
                                    articlesAdapter.notifyItemChanged(i, R.id.comment);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        // The request body is the page model serialized to JSON with the shared Gson. The page
        // size of 30 also drives the no-more-data check in the success callback.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        BaseRequestPageModel model = new BaseRequestPageModel();
        model.pageNo = pageNo;
        model.pageSize = 30;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new AllArticlesApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<HomeArticlesModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<HomeArticlesModel>, Object> data) {
                        super.onSucceed(data);
                        // Both indicators are finished because the same callback serves refresh
                        // and load more.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // A refresh replaces the list, while a load more keeps earlier pages and
                        // appends to them.
                        if (!isLoad) {
                            articlesModelList.clear();
                        }
                        // A full page means more may follow. With 30 items, load more stays
                        // enabled; with 12 items or null data, the footer is marked as having no
                        // more data.
                        if (data.getData() != null && data.getData().size() >= 30) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Null data counts as an empty page: nothing is added, and after a refresh
                        // the list ends up empty.
                        if (data.getData() != null) {
                            articlesModelList.addAll(data.getData());
                        }

                        if (articlesModelList != null && articlesModelList.size() > 0) {
                            articlesAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            articlesAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        // Rebinds everything because the list may have been cleared and refilled.
                        articlesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                        // Undoes the advance made by onLoadMore so the next attempt asks for the
                        // same page; for example, a failed page 4 sets pageNo back to 3. A failed
                        // refresh leaves pageNo at 1.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Switches to append mode, then advances the page before requesting it.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 in replace mode.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
        articlesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getLifecycleActivity(), LongArticlesDetailActivity.class);
                // The detail screen receives the article id, the author uid, and a URL built from
                // the articles page base plus the id with share=1 and app=1, for example
                // base?id=42&share=1&app=1.
                intent.putExtra("id", articlesModelList.get(position).id);
                intent.putExtra("uid", articlesModelList.get(position).uid);
                intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + articlesModelList.get(position).id + "&share=1&app=1");
                intent.putExtra("title", "文章详情");
                startActivity(intent);
            }
        });
        articlesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Opens the author's home page and passes the article's uid under the key id.
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id", articlesModelList.get(position).uid);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from changing the list and adapter after the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
