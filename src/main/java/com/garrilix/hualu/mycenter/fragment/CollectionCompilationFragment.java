/*
 * Lists the user's collected compilations in a RecyclerView with pull-to-refresh and load-more,
 * fetching 30 at a time by page number with a GET request. initView builds the adapter and empty
 * view, subscribes to two bus events that each reload page 1, and binds a retry container.
 * initListener needs the adapter from initView and wires refresh, load-more and two click paths,
 * all of which open the compilation list screen by newsType. isLoad and pageNo are shared by the
 * listeners, the HTTP callbacks and retry: onFail rolls pageNo back after a failed load-more, and
 * retry steps it forward again. Both subscriptions are disposed in onDestroy.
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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.databinding.FragmentCollectionCompilationBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.CollectionCompilationAdapter;
import com.garrilix.hualu.mycenter.api.CollectionCompilationListApi;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.CompilationEnum;
import com.garrilix.hualu.rxbus.model.RxCollectModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */
public class CollectionCompilationFragment extends BaseDarkStatusFragment {
    private FragmentCollectionCompilationBinding binding;
    private Disposable subscribe;
    private Disposable subscribe2;
    /**
     * isLoad marks a load-more (append) as opposed to a refresh (replace); pageNo is 1-based and
     * is sent as the current page.
     */
    private boolean isLoad;
    private int pageNo = 1;
    private CollectionCompilationAdapter compilationAdapter;
    /**
     * The adapter is constructed on this list, which is cleared and refilled in place on a
     * refresh, so the adapter keeps seeing the same object.
     */
    private List<MyCollectionModel.CompilationModel> compilationModelList = new ArrayList<>();

    public static CollectionCompilationFragment getInstance() {
        CollectionCompilationFragment fragment = new CollectionCompilationFragment();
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
        binding = FragmentCollectionCompilationBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView img = emptyView.findViewById(R.id.imageView);
        img.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView txt = emptyView.findViewById(R.id.dataTip);
        txt.setText("还没有收藏任何合集");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        compilationAdapter = new CollectionCompilationAdapter(compilationModelList);
        compilationAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first reply, so it does not show before any data
        // has been checked.
        compilationAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(compilationAdapter);
        compilationAdapter.notifyDataSetChanged();

        // Any collect change reloads page 1 and replaces the list; the event's contents are not
        // read.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.COLLECT_COMPILATION, RxCollectModel.class)
                .subscribe(new Consumer<RxCollectModel>() {
                    @Override
                    public void accept(RxCollectModel collectModel) throws Exception {
                        isLoad = false;
                        pageNo = 1;
                        loadData();
                    }
                });

        // Any COMPILATION event also reloads page 1; the enum value is not inspected.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.COMPILATION, CompilationEnum.class)
                .subscribe(new Consumer<CompilationEnum>() {
                    @Override
                    public void accept(CompilationEnum compilationEnum) throws Exception {
                        isLoad = false;
                        pageNo = 1;
                        loadData();
                    }
                });

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retry resets the request count before loading again. After a load-more the page
                // steps forward again to the one that failed.
                requestCount = 0;
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The page number and a fixed page size of 30 are set on the API object for each request.
        EasyHttp.get(this)
                .api(new CollectionCompilationListApi()
                        .setCurrentPage(pageNo)
                        .setPageSize(30))
                .request(new HttpCallback<MDatas<List<MyCollectionModel.CompilationModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<MyCollectionModel.CompilationModel>, Object> model) {
                        super.onSucceed(model);

                        // 停止刷新和加载更多
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // The indicators stop before the code check, so they stop for any server
                        // reply; only code 0 changes the list.
                        if (model.getCode() == 0) {
                            if (!isLoad) {
                                compilationModelList.clear();
                            }
                            // A short page (for example 12 of 30) or null data ends paging; a full
                            // page of 30 clears any earlier no-more-data state.
                            if (model.getData() == null || model.getData().size() < 30) {
                                // 完成加载并且不能再加载更多
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (model.getData() != null) {
                                compilationModelList.addAll(model.getData());
                            }

                            // 如果数据为空则显示空容器
                            if (compilationModelList == null || compilationModelList.size() == 0) {
                                compilationAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                compilationAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            compilationAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more rolls pageNo back, for example from 3 to 2, so the
                        // next load-more or retry asks for page 3 again. Failures on page 1 or on
                        // a refresh leave pageNo as it is.
                        if (isLoad && pageNo > 1) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void initListener() {
        // 刷新加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // pageNo advances before the request is sent; onFail undoes this if the request
                // fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        // 点击
        compilationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                // Both the row click and the image click open the compilation list, passing the
                // row's newsType as newsTypeId.
                intent.putExtra("newsTypeId", compilationModelList.get(position).newsType);
                startActivity(intent);
            }
        });

        // 点击图片
        compilationAdapter.setOnImageItemClickListener(new CollectionCompilationAdapter.OnImageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), CompilationDynamicListActivity.class);
                intent.putExtra("newsTypeId", compilationModelList.get(position).newsType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bus subscriptions are disposed so that no reload starts after the fragment is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
    }


}
