/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. The
 * listener set in initListener resets or advances the paging state and then calls loadData, which
 * posts the page request. The success callback either replaces or extends recordModelList, which
 * the adapter was built on, and toggles the empty view. isLoad, pageNo and lastItemId are shared
 * between the listener and the callback, so each gesture sets them before loadData runs.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.model.RequestPageModel;
import com.garrilix.hualu.databinding.ActivityWithdrawalRecordBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.adapter.WithdrawalRecordAdapter;
import com.garrilix.hualu.mycenter.api.WithdrawalRecordApi;
import com.garrilix.hualu.mycenter.model.WithdrawalRecordModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseDarkUiActivity {

    ActivityWithdrawalRecordBinding binding;
    private WithdrawalRecordAdapter adapter;
    private View emptyView;
    private List<WithdrawalRecordModel> recordModelList = new ArrayList<>();
    /**
     * A page shorter than this size tells the callback there is nothing more to load.
     */
    private int pageSize = 30;
    private int pageNo = 1;
    /**
     * Cursor sent along with pageNo: the id of the last record held, or 0 for the first page.
     */
    private int lastItemId = 0;
    /**
     * true for load-more, which appends to the list; false for refresh, which replaces it.
     */
    private boolean isLoad = false;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityWithdrawalRecordBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("提现记录");

        // Inflated without a parent and attached as the adapter's empty view. It stays hidden
        // until a successful response leaves the list empty, so it does not show before data
        // arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("你还没有提现过哦");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalRecordAdapter(recordModelList);
        adapter.setEmptyView(emptyView);
        adapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Retrying from the state page repeats loadData with the current paging values.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestPageModel model = new RequestPageModel();
        model.lastItemId = lastItemId;
        model.pageNo = pageNo;
        model.pageSize = pageSize;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this).api(new WithdrawalRecordApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<WithdrawalRecordModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<WithdrawalRecordModel>, Object> result) {
                        super.onSucceed(result);
                        // Both indicators are finished, so the call stops whichever gesture
                        // started the request.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // Any other code only stops the indicators and leaves the list as it was.
                        if (result.getCode() == 0) {
                            if (!isLoad) {
                                recordModelList.clear();
                            }
                            // With pageSize 30, a page of 12 records marks the end of the data,
                            // while a full page of 30 turns load-more back on.
                            if (result.getData() == null || result.getData().size() < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (result.getData() != null) {
                                recordModelList.addAll(result.getData());
                                adapter.setList(recordModelList);
                            }
                            // The empty view depends on the whole list, not just this page, so an
                            // empty later page keeps earlier rows visible.
                            if (recordModelList == null || recordModelList.size() == 0) {
                                adapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                adapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks the gesture as failed; the list is left unchanged.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                // Load-more continues after the last record held. With an empty list, such as
                // after an empty refresh, it falls back to the first page.
                if (recordModelList.size() > 0) {
                    lastItemId = recordModelList.get(recordModelList.size() - 1).id;
                    pageNo++;
                } else {
                    lastItemId = 0;
                    pageNo = 1;
                }
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with no cursor and sets isLoad to false so the
                // callback clears the old rows.
                isLoad = false;
                pageNo = 1;
                lastItemId = 0;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

}
