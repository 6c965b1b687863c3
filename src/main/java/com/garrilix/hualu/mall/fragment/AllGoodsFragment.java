/*
 * Shows one category's goods as a two-column grid that loads further pages and lets the user add
 * an item to the shopping cart. getData posts a JSON page query. Its callbacks read isLoad to
 * decide whether to replace the list or append to it, and read currentPage to undo a failed step.
 * Load-more, retry and the public onLoadMore/onRefresh all end in getData, and getData stores
 * categoryId so later pages reuse it. Adding to the cart posts an RxBus event. The fragment's own
 * subscription receives that event and raises the item's commodityCart, which the next stock check
 * reads.
 */
package com.garrilix.hualu.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentAllGoodsBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.mall.adapter.RecommendGoodsAdapter;
import com.garrilix.hualu.mall.api.QueryCategoryGoodsApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.HomeSchoolMallModel;
import com.garrilix.hualu.mall.model.RequestQueryCategoryGoodsModel;
import com.garrilix.hualu.mall.model.RequestUpdateShoppingCartModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AllGoodsFragment extends BaseDarkStatusFragment {

    private FragmentAllGoodsBinding binding;
    private RecommendGoodsAdapter mAdapter;
    /**
     * 1-based page number sent to the server; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int currentPage = 1;
    /**
     * Used both as the page size requested and as the threshold for detecting the last page.
     */
    private int pageSize = 30;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Mode flag read by the response callbacks: true appends the new page, false replaces the
     * whole list.
     */
    private boolean isLoad;
    /**
     * The list passed to the adapter constructor; the fragment mutates it and then sends the
     * matching adapter notify call itself.
     */
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();
    /**
     * Category of the last getData call, reused by the load-more listener and by retry.
     */
    private int categoryId;
    public OnRecyclerScrollListener listener;
    /**
     * RxBus subscription for cart updates, disposed before resubscribing and in onDestroy.
     */
    private Disposable subscribe;

    public void setOnRecyclerScrollListener(OnRecyclerScrollListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerScrollListener {
        void onScrollStateChanged( View recyclerView , int newState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes no arguments; the category only arrives later through getData, onLoadMore or
     * onRefresh.
     */
    public static AllGoodsFragment getInstance(){
        AllGoodsFragment fragment = new AllGoodsFragment();
        return fragment;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAllGoodsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) view.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) view.findViewById(R.id.dataTip)).setText("暂无相关商品");

        // Pull-to-refresh is off here, so only load-more is driven by the layout; a refresh must
        // come through onRefresh.
        binding.refreshLayout.setEnableRefresh(false);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the two calls above, this removes the change animation so items updated by cart
        // events redraw in place.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        mAdapter = new RecommendGoodsAdapter(goodsModelList);
        mAdapter.setAnimationEnable(false);
        mAdapter.setEmptyView(view);
        // The empty view starts hidden and is shown only after a successful response leaves the
        // list empty.
        mAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(mAdapter);

        // Registers the cart button so its taps reach the child-click listener set in
        // initListener.
        mAdapter.addChildClickViewIds(R.id.cartLayout);

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // Retry zeroes requestCount and reloads the category requested last; a failed
                // load-more stepped currentPage back, so it is stepped forward again.
                requestCount = 0;
                if (isLoad) {
                    currentPage++;
                }
                getData(categoryId);
            }
        });

        // Disposing an earlier subscription first means a repeated initView leaves one subscriber,
        // not two that would each add the quantity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = RxBus.getDefault()
                .toObservable(
                        RxBusContans.UPDATE_SHOPPING_CART,
                        RxUpdateShoppingCartModel.class
                )
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel model) throws Exception {
                        // Every item in the list is checked, so an event for goods not on this
                        // page changes nothing.
                        for (int i = 0; i < goodsModelList.size(); i++) {
                            // Types 1 and 2 add model.quantity to the matching item, for example
                            // commodityCart 2 plus quantity 1 gives 3. Any other type zeroes
                            // commodityCart for each item whose id appears in goodsIdList.
                            if (model.type == 1 || model.type == 2) {
                                //type: 1添加商品
                                if (goodsModelList.get(i).id == model.goodsId) {
                                    //修改购物车商品数量
                                    goodsModelList.get(i).commodityCart += model.quantity;
                                    // The payload string is handed to the adapter's payload bind
                                    // for that one position.
                                    mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    // This break leaves the outer loop, so only the first item
                                    // with that id is updated.
                                    break;
                                }
                            } else {
                                for (int j = 0; j < model.goodsIdList.size(); j++) {
                                    if (goodsModelList.get(i).id == model.goodsIdList.get(j)) {
                                        //删除购物车商品
                                        goodsModelList.get(i).commodityCart = 0;
                                        mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                        // This break only ends the scan of goodsIdList; the outer
                                        // loop goes on to the next item.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Stores categoryId before sending, so a later load-more or retry asks for the same category.
     */
    public void getData(int categoryId) {
        this.categoryId = categoryId;
        //商品列表
        RequestQueryCategoryGoodsModel requestQueryCategoryGoodsModel = new RequestQueryCategoryGoodsModel();
        requestQueryCategoryGoodsModel.currentPage = currentPage;
        requestQueryCategoryGoodsModel.pageSize = pageSize;
        requestQueryCategoryGoodsModel.typeId = categoryId;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The query model is serialized with the shared Gson instance into a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestQueryCategoryGoodsModel), mediaType);

        EasyHttp.post(this)
                .api(new QueryCategoryGoodsApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<SchoolMallGoodsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(final MDatas<List<SchoolMallGoodsModel>, Object> dataItemMDatas) {
                        super.onSucceed(dataItemMDatas);
                        // The load-more spinner is stopped on any successful HTTP response, even
                        // when the code is not 0.
                        binding.refreshLayout.finishLoadMore();
                        if (dataItemMDatas.getCode() == 0) {
                            // In refresh mode the old rows are removed and announced before the
                            // new page is added.
                            if (!isLoad) {
                                int len = goodsModelList.size();
                                goodsModelList.clear();
                                mAdapter.notifyItemRangeRemoved(0, len);
                            }
                            // The size before appending is where the inserted range will start.
                            int listSize = goodsModelList.size();

                            // A short or missing page ends load-more. For example, 12 items
                            // against a page size of 30 marks no more data, while a full 30
                            // re-enables it.
                            if (dataItemMDatas.getData() == null || dataItemMDatas.getData().size() < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            if (dataItemMDatas.getData() != null) {
                                goodsModelList.addAll(dataItemMDatas.getData());
                            }
                            //没有数据
                            if (goodsModelList == null || goodsModelList.size() == 0) {
                                mAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }
                            // Passes the server's total count to the adapter.
                            mAdapter.setTotalCount(dataItemMDatas.getTotalCount());
                            // Appending notifies only the new range, for example 30 rows followed
                            // by 30 new ones gives notifyItemRangeInserted(30, 30). A refresh
                            // redraws everything.
                            if (isLoad) {
                                mAdapter.notifyItemRangeInserted(listSize, goodsModelList.size() - listSize);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment made before a load-more, so retry or the next
                        // load-more asks for the same page again, for example 3 back to 2.
                        if (isLoad) {
                            currentPage--;
                        }
                        // Passing false finishes the load-more as failed rather than successful.
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Same as the load-more listener, but takes the category from the caller.
     */
    public void onLoadMore(int categoryId) {
        isLoad = true;
        currentPage++;
        getData(categoryId);
    }

    /**
     * Restarts at page 1 with isLoad false, so a successful response replaces the whole list.
     */
    public void onRefresh(int categoryId) {
        isLoad = false;
        currentPage = 1;
        getData(categoryId);
    }

    @Override
    public void loadData() {

    }

    /**
     * Bottom margin is 55 only when school.onOff and school.business are both true; otherwise it
     * is 155.
     */
    public void setMarginBottom(HomeSchoolMallModel schoolMallModel) {
        if (schoolMallModel.school.onOff && schoolMallModel.school.business) {
            mAdapter.setMarginBottom(55);
        } else {
            mAdapter.setMarginBottom(155);
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add is allowed only while stock is strictly greater than the count already
                // in the cart. With stock 5, a cart count of 4 adds one and a cart count of 5
                // shows the toast.
                if (goodsModelList.get(position).stockNum > goodsModelList.get(position).commodityCart) {
                    addShoppingCart(position);
                } else {
                    ToastUtils.show( "库存不足");
                }

            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen opens only when this check returns true for the view within
                // the 1000 value.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    Intent intent = new Intent(getLifecycleActivity(), SchoolMallGoodsDetailActivity.class);
                    intent.putExtra("goods_id", goodsModelList.get(position).id);
                    startActivity(intent);
                }

            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the stored categoryId, so a load-more continues the category from the last
                // getData call.
                isLoad = true;
                currentPage++;
                getData(categoryId);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged( recyclerView, newState);
                // Scroll state changes are forwarded only when an outer listener has been set.
                if (listener != null) {
                    listener.onScrollStateChanged( recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * The goods object is read at call time and captured, so the success callback uses it even if
     * the list has changed by then.
     */
    public void addShoppingCart(final int position) {
        RequestUpdateShoppingCartModel model = new RequestUpdateShoppingCartModel();
        final SchoolMallGoodsModel goods = goodsModelList.get(position);
        model.partnerGoodsId = goods.id;
        // optType 1 is sent together with the goods id for this add request.
        model.optType = 1;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new UpdateShoppingCartApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        super.onSucceed(data);
                        // The event is type 1 with quantity 1, so this fragment's own subscriber
                        // raises the item's commodityCart by one.
                        RxUpdateShoppingCartModel model = new RxUpdateShoppingCartModel();
                        model.type = 1;
                        // The cart id comes from the response. The goods fields are read from the
                        // goods taken at this position when the request was sent.
                        model.cartId = data.getData();
                        model.goodsId = goods.id;
                        model.goodsTitle = goods.commodityTitle;
                        model.originPrice = goods.guidePrice;
                        model.price = goods.commodityPrice;
                        model.imgCover = goods.commodityCover;
                        model.quantity = 1;
                        model.stockNum = goods.stockNum;
                        // Posting on the shared bus reaches every subscriber to
                        // UPDATE_SHOPPING_CART, including this fragment.
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, model);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the cart subscription so no events are handled after the fragment is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
