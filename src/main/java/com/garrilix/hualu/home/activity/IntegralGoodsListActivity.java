/*
 * Shows the exchangeable goods as a two-column staggered grid that pages through a goods endpoint.
 * loadData posts currentPage, pageSize and priceSort as JSON. Its callback replaces the list when
 * isLoad is false and appends to it when isLoad is true, so every caller sets isLoad and
 * currentPage before calling it. Pull-to-refresh and the filter buttons go back to page 1 and
 * load-more moves forward one page. A failed load-more steps the page back, and the retry handler
 * then undoes that step. Tapping an item opens its detail screen by id.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityIntegralGoodsListBinding;
import com.garrilix.hualu.home.adapter.GoodsListAdapter;
import com.garrilix.hualu.home.api.IntegralGoodsApi;
import com.garrilix.hualu.home.model.GoodsModel;
import com.garrilix.hualu.home.model.RequestIntegralGoodsListModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.StaggeredDividerItemDecoration2;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @說明: 兑换物品
 */
public class IntegralGoodsListActivity extends BaseDarkUiActivity {

    private ActivityIntegralGoodsListBinding binding;
    private View emptyView;

    /**
     * Backing data for goodsAdapter: refreshes clear it, load-more pages append to it, and item
     * clicks index into it by position.
     */
    private List<GoodsModel> goodsList = new ArrayList<>();
    private GoodsListAdapter goodsAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * 1-based page number sent as currentPage; callers move it before each request, not after the
     * response.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * isLoad tells the response handler whether to append (true) or replace (false). isLoad starts
     * false and isUp starts true, so the first tap on the sort control asks for ascending order.
     */
    private boolean isLoad, isUp = true;
    /**
     * Sort order sent to the server: null for the unsorted list, otherwise "asc" or "desc" as set
     * by filter.
     */
    private String priceSort;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityIntegralGoodsListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("兑换物品");
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("暂无可兑换物品");
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between columns to fill gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and take zero time, so notify calls redraw rows without a
        // cross-fade. The casts above need the default item animator to still be installed.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        // Adding the decoration only when none is present keeps repeated initView calls from
        // stacking the 14/12 spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(this, 14, 12));
        }
        goodsAdapter = new GoodsListAdapter(goodsList);
        goodsAdapter.setEmptyView(emptyView);
        // The empty view is attached but hidden so it does not show before the first response;
        // onSucceed shows it only when the list ends up empty.
        goodsAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        // Retry sends the last request again. For a load-more it increments currentPage again
        // because onFail stepped it back: a failed page 3 leaves currentPage at 2, and retry asks
        // for 3 again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                if (isLoad) {
                    currentPage++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestIntegralGoodsListModel requestIntegralGoodsListModel = new RequestIntegralGoodsListModel();
        requestIntegralGoodsListModel.currentPage = currentPage;
        requestIntegralGoodsListModel.pageSize = pageSize;
        requestIntegralGoodsListModel.priceSort = priceSort;
        // The request fields are copied from activity state when loadData runs, so later changes
        // to currentPage do not affect a request already sent.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestIntegralGoodsListModel), mediaType);
        EasyHttp.post(this).api(new IntegralGoodsApi()).body(requestBody).request(new HttpCallback<MDatas<List<GoodsModel>, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<List<GoodsModel>, Object> result) {
                super.onSucceed(result);
                // Both indicators are finished on every success, whichever one started the
                // request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Only code 0 changes the list; any other code just stops the indicators.
                if (result.getCode() == 0) {
                    int itemCount = 0;
                    // A refresh empties the list first and reports the removal, so the adapter's
                    // count matches goodsList before new items are added.
                    if (!isLoad) {
                        itemCount = goodsList.size();
                        goodsList.clear();
                        goodsAdapter.notifyItemRangeRemoved(0, itemCount);
                    }
                    // Insertion start index, read before addAll. With 20 items shown and a page of
                    // 10 returned, rows 20 to 29 are inserted.
                    itemCount = goodsList.size();
                    // A full page keeps load-more open and a short page ends it. With pageSize 10,
                    // a page of 10 allows another load, while 7 items or null data shows no more
                    // data.
                    if (result.getData() != null && result.getData().size() >= pageSize) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (result.getData() != null && result.getData().size() > 0) {
                        goodsList.addAll(result.getData());
                    }
                    if (goodsList == null || goodsList.size() == 0) {
                        goodsAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    } else {
                        goodsAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    // Appends notify only the new range; refreshes redraw everything after the
                    // earlier removal.
                    if (isLoad) {
                        goodsAdapter.notifyItemRangeInserted(itemCount, result.getData() == null ? 0 : result.getData().size());
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh or load-more as failed. A failed load-more
                // steps currentPage back so the same page is requested again.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                if (isLoad) {
                    currentPage--;
                }
            }
        });
    }

    public void filter(View view) {
        // The filter runs only when XClickUtil.isFastDoubleClick(view, 500) returns true.
        if (XClickUtil.isFastDoubleClick(view, 500)) {
            if (view.getId() == R.id.allGoods) {
                priceSort = null;
                binding.allGoods.setTextColor(Color.parseColor("#CDAB8A"));
                binding.tvSort.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.duihuanwupin_jifenpaixu_weijianze), null);
            } else if (view.getId() == R.id.sort) {
                binding.tvSort.setTextColor(Color.parseColor("#CDAB8A"));
                binding.allGoods.setTextColor(Color.parseColor("#FFFFFF"));
                // isUp flips after every sort tap, so taps alternate asc, desc, asc. Choosing all
                // goods clears priceSort but leaves isUp where it was.
                if (isUp) {
                    priceSort = "asc";
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.duihuanwupin_jifenpaixu_sheng), null);
                } else {
                    priceSort = "desc";
                    binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.duihuanwupin_jifenpaixu_jiang), null);
                }
                isUp = !isUp;
            }
            // Any filter change restarts from page 1 and replaces the list.
            isLoad = false;
            currentPage = 1;
            loadData();
        }
    }

    @Override
    public void initListener() {
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(IntegralGoodsListActivity.this, GoodsDetailActivity.class);
                // position is used directly as an index into goodsList.
                intent.putExtra("id", goodsList.get(position).id);
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad = true;
                // The page is advanced before the request, and onFail undoes it if the request
                // fails.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                currentPage = 1;
                loadData();
            }
        });
    }
}
