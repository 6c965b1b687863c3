/*
 * Lists the user's exchange orders page by page. initView builds the adapter over orderList with a
 * hidden empty view and a retry page. initListener makes refresh reset to page 1 and replace the
 * list, and makes load-more step to the next page and append. loadData posts uid, currentPage and
 * pageSize as JSON and merges the answer on success or steps the page back on failure. The
 * listeners set currentPage and isLoad before calling loadData, and the callbacks read them when
 * the answer arrives. The callbacks use binding and orderAdapter, so initContentView and initView
 * must run before loadData.
 */
package com.garrilix.hualu.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityIntegralExchangeOrderBinding;
import com.garrilix.hualu.home.api.IntegralOrderListApi;
import com.garrilix.hualu.home.model.IntegralOrderModel;
import com.garrilix.hualu.home.model.RequestIntegralOrderModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 兑换明细: the signed-in user's points-goods exchange orders, in the order the server sends
 * them, in pages of 20 with pull-to-refresh and load-more. Opened from GoodsDetailActivity.
 */
public class IntegralExchangeOrderActivity extends BaseDarkUiActivity {

    private ActivityIntegralExchangeOrderBinding binding;
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll) and never
     * reassigned.
     */
    private final List<IntegralOrderModel> orderList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based page number sent to the server.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for more data: a page with fewer items than this ends load-more.
     */
    private final int pageSize = 20;
    /**
     * False means the next answer replaces the list; true means it is appended.
     */
    private boolean isLoad;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityIntegralExchangeOrderBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("兑换明细");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(orderList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("暂无兑换记录");
        orderAdapter.setEmptyView(emptyView);
        // Hidden until the first answer, so the empty message does not show while data is loading.
        orderAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(orderAdapter);
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                // After a failed load-more, onFail has stepped the page back, so it is raised
                // again to request the same page: page 3 fails, onFail sets 2, retry sets 3.
                if (isLoad) {
                    currentPage += 1;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestIntegralOrderModel requestModel = new RequestIntegralOrderModel();
        // Falls back to uid 0 when no user info is stored.
        requestModel.uid = GlobalUtil.getUserInfo() == null ? 0 : GlobalUtil.getUserInfo().id;
        requestModel.currentPage = currentPage;
        requestModel.pageSize = pageSize;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), mediaType);
        EasyHttp.post(this).api(new IntegralOrderListApi()).body(body).request(new HttpCallback<MDatas<List<IntegralOrderModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<IntegralOrderModel>, Object> result) {
                super.onSucceed(result);
                // Both are finished because either gesture may have started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A refresh replaces the list; a load-more keeps the rows it has.
                if (!isLoad) {
                    orderList.clear();
                }
                // A full page keeps load-more enabled; a short or null page marks no more data.
                // For example, 20 items keeps it on and 7 turns it off.
                if (result.getData() != null && result.getData().size() >= pageSize) {
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (result.getData() != null) {
                    orderList.addAll(result.getData());
                }
                // The empty view shows only when the merged list is empty, for example when a
                // refresh returns nothing.
                orderAdapter.getEmptyLayout().setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false ends the refresh or load-more animation as failed.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Steps back the page that load-more raised, so the next load-more asks for it
                // again: a failed page 2 returns to 1.
                if (isLoad && currentPage > 1) {
                    currentPage -= 1;
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onFail undoes it if the request fails.
                currentPage += 1;
                isLoad = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 with isLoad false makes onSucceed clear the list before adding.
                currentPage = 1;
                isLoad = false;
                loadData();
            }
        });
    }

    /**
     * One row per order: goods name, what it cost (points, plus the balance part when there is
     * one) and when it was exchanged.
     */
    private static class OrderAdapter extends BaseQuickAdapter<IntegralOrderModel, BaseViewHolder> {

        OrderAdapter(List<IntegralOrderModel> data) {
            super(R.layout.item_integral_goods_order, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, IntegralOrderModel model) {
            // Shows, for example, "Tea x2" for goodsNum 2.
            holder.setText(R.id.goodsName, model.goodsName + " x" + model.goodsNum);
            // A null balancePrice counts as "0".
            String balance = model.balancePrice == null ? "0" : MathUtils.subZero(model.balancePrice);
            // The balance part is added unless balance is exactly "0": scorePrice 100 with balance
            // "5" gives "100元气 + 5元", and with "0" gives "100元气".
            holder.setText(R.id.price, model.scorePrice + "元气" + ("0".equals(balance) ? "" : " + " + balance + "元"));
            // createTime is passed to DateUtil.formatDate as it is.
            holder.setText(R.id.date, DateUtil.formatDate(model.createTime));
        }
    }
}
