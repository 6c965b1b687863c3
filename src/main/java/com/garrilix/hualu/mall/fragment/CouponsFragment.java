/*
 * Shows a paged list of the user's coupons for one status, with pull-to-refresh and load-more.
 * Both gestures set isLoad and pageNo and then call loadData. The shared response callback reads
 * these two fields to replace or append rows, and to step the page back when a request fails. The
 * status comes from the fragment arguments set by getInstance. Tapping the button on a coupon
 * whose status is 0 opens the goods category screen.
 */
package com.garrilix.hualu.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentCouponsBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.garrilix.hualu.mall.adapter.CouponsAdapter;
import com.garrilix.hualu.mall.api.MyCouponsApi;
import com.garrilix.hualu.mall.model.CouponsInfo;
import com.garrilix.hualu.mall.model.RequestMyCouponsModel;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponsFragment extends BaseDarkStatusFragment {

    private FragmentCouponsBinding binding;
    private CouponsAdapter couponAdapter;
    /**
     * 1-based page number sent as pageNo; raised before load-more and lowered again if that
     * request fails.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    /**
     * True while a load-more is pending, so the response is appended instead of replacing the
     * list.
     */
    private boolean isLoad;
    private List<CouponsInfo.CouponsModel> couponsModelList = new ArrayList<>();
    /**
     * Coupon status filter read from the arguments; it stays 0 when no arguments were set.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    /**
     * Stores status in the arguments bundle, which onCreate reads back.
     */
    public static CouponsFragment getInstance(int status) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCouponsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        couponAdapter = new CouponsAdapter(couponsModelList);
        binding.recyclerView.setAdapter(couponAdapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) view.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) view.findViewById(R.id.dataTip)).setText("暂无相关优惠券");
        couponAdapter.setEmptyView(view);
        // The empty view stays hidden until a successful response leaves the list empty.
        couponAdapter.getEmptyLayout().setVisibility(View.GONE);

        // Registers the coupon's button so its taps reach the child-click listener.
        couponAdapter.addChildClickViewIds(R.id.button);

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retry zeroes requestCount and reloads with the current isLoad, re-requesting the
                // page that failed.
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
        RequestMyCouponsModel requestMyCouponsModel = new RequestMyCouponsModel();
        requestMyCouponsModel.pageNo = pageNo;
        requestMyCouponsModel.pageSize = pageSize;
        requestMyCouponsModel.status = status;
        // Status, page and opt 1 are serialized into the JSON request body.
        requestMyCouponsModel.opt = 1;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestMyCouponsModel), mediaType);
        EasyHttp.post(this)
                .api(new MyCouponsApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<CouponsInfo, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<CouponsInfo, Object> data) {
                        super.onSucceed(data);
                        // Both indicators are finished on every successful response, because
                        // either gesture may have started this request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (data.getCode() == 0) {
                            // A refresh removes and announces the old rows before the new page is
                            // added.
                            if (!isLoad) {
                                int len = couponsModelList.size();
                                couponsModelList.clear();
                                couponAdapter.notifyItemRangeRemoved(0, len);
                            }
                            int listSize = couponsModelList.size();

                            // A null body or a list with fewer than 20 coupons marks no more data;
                            // otherwise load-more is re-enabled.
                            if (data.getData() == null || data.getData().list.size() < 20) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (data.getData() != null) {
                                couponsModelList.addAll(data.getData().list);
                            }
                            //没有数据
                            if (couponsModelList == null || couponsModelList.size() <= 0) {
                                couponAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                couponAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            if (isLoad) {
                                // Appending notifies only the new range starting at the old size;
                                // a refresh redraws everything.
                                couponAdapter.notifyItemRangeInserted(listSize, couponsModelList.size() - listSize);
                            } else {
                                couponAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Undoes the load-more increment, so retry or the next load-more requests
                        // the same page again.
                        if (isLoad) {
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Public entry that restarts at page 1 in replace mode, the same as a pull-to-refresh.
     */
    public void refresh() {
        isLoad = false;
        pageNo = 1;
        loadData();
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });

        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Acts only when the click check returns true, and only for coupons with status 0.
                // It then opens the category screen with categoryTitleId 0.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (couponsModelList.get(position).status == 0) {
                        Intent intent = new Intent(getLifecycleActivity(), GoodsCategoryActivity.class);
                        intent.putExtra("categoryTitleId", 0);
                        startActivity(intent);
                    }

                }
            }

        });
    }
}
