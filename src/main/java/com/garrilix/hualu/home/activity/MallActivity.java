/*
 * Runs the mall screen: a wallet header with points and a maskable balance, a four-column category
 * grid, and a two-column goods grid for the selected category. loadData starts the category and
 * account requests side by side. Only a successful category response selects the first category,
 * sets classId and starts the first goods request. Goods paging uses pageNo and isLoad as a
 * replace-or-append switch, with pull-to-refresh on refreshLayout and load-more on refreshLayout2.
 * Account info is fetched again on every onResume and on pull-to-refresh, and the balance text
 * stays masked until the eye toggle turns isShow on.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivityMallBinding;
import com.garrilix.hualu.home.adapter.GoodsAdapter;
import com.garrilix.hualu.home.adapter.GoodsTypeAdapter;
import com.garrilix.hualu.home.api.GoodsTypeApi;
import com.garrilix.hualu.home.api.IntegralGoodsApi;
import com.garrilix.hualu.home.model.GoodsModel;
import com.garrilix.hualu.home.model.GoodsTypeModel;
import com.garrilix.hualu.home.model.RequestIntegralGoodsListModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.api.BidingAccountInfoApi;
import com.garrilix.hualu.mycenter.model.WalletAccountInfo;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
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
 * @說明: 元气商城
 */
public class MallActivity extends BaseDarkUiActivity {

    private ActivityMallBinding binding;
    /**
     * Backing list for goodsAdapter: cleared on a refresh or category change, appended to on
     * load-more, and indexed by position on item click.
     */
    private List<GoodsModel> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * classId is the selected category sent with each goods request and stays 0 until categories
     * arrive. pageNo is 1-based and is moved before each goods request.
     */
    private int classId, pageSize = 10, pageNo = 1;
    private boolean isLoad;
    /**
     * getGoodsType replaces this list with the response list, and the category click handler reads
     * it by position, so it must stay the list typeAdapter displays.
     */
    private List<GoodsTypeModel> goodsTypeModelList = new ArrayList<>();
    private GoodsTypeAdapter typeAdapter;
    /**
     * isShow decides whether balance is written to the screen or masked with asterisks.
     */
    private boolean isShow = false;
    /**
     * Last balance from the account request; shows "0.00" if the user unmasks before that request
     * returns.
     */
    private String balance = "0.00";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityMallBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Root, header, status bar and navigation bar all use the same dark color.
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#0E0E0E"));
        setHeadBackgroundColor(Color.parseColor("#0E0E0E"));
        getImmersionBar().statusBarColor(R.color.color_0E0E0E).navigationBarColor(R.color.color_0E0E0E).init();
        // Retry reloads categories and account through loadData. For a failed load-more it first
        // increments pageNo again, because onFail had stepped it back.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
        setTitle("元气商城");
        // Four categories per row.
        binding.typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new GoodsTypeAdapter(goodsTypeModelList);
        binding.typeRecyclerView.setAdapter(typeAdapter);
        binding.typeRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and take zero time, so notifyItemChanged redraws without
        // animation. The casts above need the default item animator to still be installed.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        // The decoration is added only when none is present, so a repeated initView does not stack
        // spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(this, 14));
        }
        goodsAdapter = new GoodsAdapter(goodsList);
        binding.recyclerView.setAdapter(goodsAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) view.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) view.findViewById(R.id.dataTip)).setText("当前类别暂无商品,看看其他的吧");
        goodsAdapter.setEmptyView(view);
        // The empty view starts hidden, and onSucceed shows it only when the selected category
        // leaves the list empty.
        goodsAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.refreshLayout.setEnableLoadMore(false);//不要使用此刷新控件的加载更多功能
        binding.refreshLayout2.setEnableRefresh(false);//不要使用此刷新控件的刷新功能
        // The balance starts masked, with the closed-eye icon and no arrow, matching isShow false.
        binding.imageView.setBackgroundResource(R.mipmap.shangcheng_icon_yanjing_baomi);
        binding.balance.setText("******");
        binding.balanceArrowIcon.setVisibility(View.GONE);
    }

    public void balanceShowOrHidden(View view) {
        // Each tap flips isShow and redraws the icon, text and arrow from the cached balance,
        // without a new request.
        isShow = !isShow;
        if (isShow) {
            binding.imageView.setBackgroundResource(R.mipmap.shangcheng_icon_yanjing_keshi);
            binding.balance.setText(balance);
            binding.balanceArrowIcon.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setBackgroundResource(R.mipmap.shangcheng_icon_yanjing_baomi);
            binding.balance.setText("******");
            binding.balanceArrowIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // Both requests start at once. The goods request is started only from the category
        // response, because it needs classId.
        getGoodsType();
        getAccountInfo();
    }

    /**
     * @說明:獲取商品
     */
    public void getGoodsData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestIntegralGoodsListModel requestIntegralGoodsListModel = new RequestIntegralGoodsListModel();
        // pageNo, pageSize and classId are copied into the request when getGoodsData runs.
        requestIntegralGoodsListModel.currentPage = pageNo;
        requestIntegralGoodsListModel.pageSize = pageSize;
        requestIntegralGoodsListModel.classId = classId;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestIntegralGoodsListModel), mediaType);
        EasyHttp.post(this).api(new IntegralGoodsApi()).body(requestBody).request(new HttpCallback<MDatas<List<GoodsModel>, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<List<GoodsModel>, Object> result) {
                super.onSucceed(result);
                // The list is updated from getData() whatever result code comes back; null data
                // counts as an empty page.
                binding.refreshLayout2.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                int itemCount = 0;
                // A refresh or category change empties the list and reports the removal before new
                // items are added.
                if (!isLoad) {
                    itemCount = goodsList.size();
                    goodsList.clear();
                    goodsAdapter.notifyItemRangeRemoved(0, itemCount);
                }
                // Start index for appended rows: with 10 items shown and a page of 10 returned,
                // rows 10 through 19 are inserted.
                itemCount = goodsList.size();
                // A full page keeps load-more on refreshLayout2 open. With pageSize 10, a page of
                // 6 or null data ends it.
                if (result.getData() != null && result.getData().size() >= pageSize) {
                    binding.refreshLayout2.setNoMoreData(false);
                } else {
                    binding.refreshLayout2.finishLoadMoreWithNoMoreData();
                }
                if (result.getData() != null && result.getData().size() > 0) {
                    goodsList.addAll(result.getData());
                }
                if (goodsList.size() > 0) {
                    goodsAdapter.getEmptyLayout().setVisibility(View.GONE);
                } else {
                    goodsAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }
                // Appends notify only the new range; a replace redraws everything after the
                // earlier removal.
                if (isLoad) {
                    goodsAdapter.notifyItemRangeInserted(itemCount, result.getData() == null ? 0 : result.getData().size());
                } else {
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed load-more steps pageNo back, so the next load-more or retry asks for
                // the same page.
                if (isLoad) {
                    pageNo--;
                }
                binding.refreshLayout2.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * @說明:獲取商品類別
     */
    public void getGoodsType() {
        EasyHttp.post(this).api(new GoodsTypeApi()).request(new HttpCallback<MDatas<List<GoodsTypeModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<GoodsTypeModel>, Object> result) {
                super.onSucceed(result);
                // On a non-empty response the field is replaced, its first entry is marked
                // selected and becomes classId. With empty or null data the previous list and
                // classId stay.
                if (result.getData() != null && result.getData().size() > 0) {
                    goodsTypeModelList = result.getData();
                    goodsTypeModelList.get(0).isSelect = true;
                    classId = goodsTypeModelList.get(0).id;
                }
                typeAdapter.setList(goodsTypeModelList);
                // Goods are fetched after every successful category response, even one with no
                // categories; a failed category request fetches no goods.
                getGoodsData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    public void getAccountInfo() {
        EasyHttp.post(this).api(new BidingAccountInfoApi()).request(new HttpCallback<MDatas<WalletAccountInfo, Object>>(this) {
            @Override
            public void onSucceed(MDatas<WalletAccountInfo, Object> result) {
                super.onSucceed(result);
                // balanceIntegral is turned into text by concatenating it with an empty string.
                binding.goldCount.setText("" + result.getData().balanceIntegral);
                balance = result.getData().balance;
                // A masked balance is only cached here, and balanceShowOrHidden shows it later.
                if (isShow) {
                    binding.balance.setText(balance);
                    binding.imageView.setBackgroundResource(R.mipmap.shangcheng_icon_yanjing_keshi);
                    binding.balanceArrowIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                // requestCount is increased when this request ends, whether it succeeded or
                // failed. The onEnd and onStart overrides here do not call super.
                requestCount += 1;
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    public void myWallet(View view) {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    /**
     * 元气收支明细
     */
    public void goldDetail(View view) {
        // Opens the page only when XClickUtil.isFastDoubleClick(1000) returns true.
        if (XClickUtil.isFastDoubleClick(1000)) {
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            // The token is the second space-separated part of GlobalUtil.getToken(), so the stored
            // token must contain a space. It is sent as a query parameter together with app=1.
            intent.putExtra("url", WebUrlUtil.getGoldRecordHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
            intent.putExtra("title", "元气收支/兑换明细");
            startActivity(intent);
        }
    }

    /**
     * 任务中心
     */
    public void goTaskCenter(View view) {
        Intent intent1 = new Intent(MallActivity.this, BaseStatusWebViewActivity.class);
        // Token handling is the same as in goldDetail, but here app=1 comes before the token in
        // the query.
        intent1.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
        intent1.putExtra("title", "任务中心");
        startActivity(intent1);
    }

    @Override
    public void initListener() {
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped category becomes classId. The loop selects it and clears any other
                // selection, notifying only rows whose isSelect actually changed.
                classId = goodsTypeModelList.get(position).id;
                for (int i = 0; i < goodsTypeModelList.size(); i++) {
                    if (position == i) {
                        if (!goodsTypeModelList.get(position).isSelect) {
                            goodsTypeModelList.get(position).isSelect = true;
                            typeAdapter.notifyItemChanged(position);
                        }
                    } else {
                        if (goodsTypeModelList.get(i).isSelect) {
                            goodsTypeModelList.get(i).isSelect = false;
                            typeAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // A category change restarts from page 1 with a replaced list and scrolls the
                // goods grid back to the top.
                isLoad = false;
                pageNo = 1;
                getGoodsData();
                binding.recyclerView.scrollToPosition(0);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                // Pull-to-refresh reloads the account and page 1 of goods for the current
                // category; categories are not fetched again.
                getAccountInfo();
                getGoodsData();
            }
        });

        binding.refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances pageNo before the request, and onFail undoes it on failure.
                isLoad = true;
                pageNo++;
                getGoodsData();
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Goods open only when XClickUtil.isFastDoubleClick(view, 1000) returns true;
                // position is used directly as an index into goodsList.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    Intent intent = new Intent(MallActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("id", goodsList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is fetched on every resume, so points and balance are reloaded each time
        // the screen comes back to the foreground.
        getAccountInfo();
    }
}
