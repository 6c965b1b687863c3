/*
 * Shows goods for category 0 in a two-column staggered grid, loaded 30 per page through
 * pull-to-refresh and load-more, and keeps each item's cart count in step with cart events on the
 * RxBus. loadData posts a JSON query built from currentPage, pageSize and categoryId. Its callback
 * either replaces the list or appends to it, depending on the isLoad flag that the refresh
 * listener sets before each call. Tapping an item's child view sends an add-to-cart request. On
 * success that request publishes an UPDATE_SHOPPING_CART event, which this activity's own
 * subscription receives to raise the count and redraw that row. initListener uses the adapter
 * created in initView, and the subscription made there is disposed in onDestroy.
 */
package com.garrilix.hualu.mall.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityTestBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.TestAdapter;
import com.garrilix.hualu.mall.api.QueryCategoryGoodsApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.RequestQueryCategoryGoodsModel;
import com.garrilix.hualu.mall.model.RequestUpdateShoppingCartModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TestActivity extends BaseDarkUiActivity{

    /**
     * Created in initContentView; every view access below goes through it, so it must not be used
     * before inflation.
     */
    private ActivityTestBinding binding;
    /**
     * One-based page number. Load-more raises it before the request, a failed load-more lowers it
     * again, and refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * A response with fewer than this many goods marks the list as having no more data.
     */
    private int pageSize = 30;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private TestAdapter mAdapter;
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();
    /**
     * Sent as typeId; nothing in this class assigns it, so queries always ask for type 0.
     */
    private int categoryId = 0;
    /**
     * False means the next successful response replaces the list; true means it is appended. The
     * refresh listener sets it before each loadData, and a retry reuses the last value.
     */
    private boolean isLoad;
    /**
     * Kept so onDestroy can dispose the cart-event subscription.
     */
    private Disposable subscribe;/*购物车广播*/

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the root is returned for the base activity
        // to place.
        binding = ActivityTestBinding.inflate(inflater,container,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("测试");

        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps after updates.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // All animation durations are zero and change animations are off, so a cart-count update
        // through notifyItemChanged redraws the row in place without a crossfade.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.getItemAnimator().setAddDuration(0);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.getItemAnimator().setMoveDuration(0);
        binding.recyclerView.getItemAnimator().setRemoveDuration(0);
        // Tells RecyclerView that adapter changes do not resize the list view itself, so inserts
        // and removals skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter holds the same list object, so every change to goodsModelList below is
        // followed by a matching notify call.
        mAdapter = new TestAdapter(goodsModelList);
        binding.recyclerView.setAdapter(mAdapter);

        //初始化多布局状态
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                // If the failed request was a load-more, onFail has already lowered currentPage,
                // so it is raised again to ask for the same page; for example, page 2 fails,
                // currentPage drops to 1, and the retry asks for 2 again.
                requestCount = 0;
                if (isLoad){
                    currentPage++;
                }
                loadData();
            }
        });
        //订阅更新购物车
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class)
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel model) throws Exception {
                        // Types 1 and 2 add the event's quantity to the first item whose id
                        // matches goodsId and then stop scanning. Any other type sets the count to
                        // 0 for every loaded item whose id appears in goodsIdList. For example, an
                        // item with commodityCart 2 and a type-1 event with quantity 1 ends at 3.
                        for (int i =0;i<goodsModelList.size();i++){
                            if (model.type == 1 || model.type == 2){
                                if (goodsModelList.get(i).id == model.goodsId){
                                    goodsModelList.get(i).commodityCart += model.quantity;
                                    // The "updateShoppingCart" payload asks the adapter for a
                                    // partial rebind of this row instead of a full one.
                                    mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    break;
                                }
                            }else {
                                for (int j=0;j<model.goodsIdList.size();j++){
                                    if (goodsModelList.get(i).id == model.goodsIdList.get(j)){
                                        goodsModelList.get(i).commodityCart = 0;
                                        mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                        // This break leaves only the inner id scan; the outer loop
                                        // goes on, so every matching item is cleared.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Publishes, for each of the first six loaded goods, the same type-1 event with quantity 1
     * that a successful addShoppingCart sends, but without a network request or cartId. At least
     * six goods must be loaded.
     */
    public void shoppingCart(View view){
        for (int i =0;i<6;i++){
            RxUpdateShoppingCartModel updateShoppingCartModel = new RxUpdateShoppingCartModel();
            updateShoppingCartModel.type = 1;
            updateShoppingCartModel.goodsId = goodsModelList.get(i).id;
            updateShoppingCartModel.goodsTitle = goodsModelList.get(i).commodityTitle;
            updateShoppingCartModel.originPrice = goodsModelList.get(i).guidePrice;
            updateShoppingCartModel.price = goodsModelList.get(i).commodityPrice;
            updateShoppingCartModel.imgCover = goodsModelList.get(i).commodityCover;
            updateShoppingCartModel.quantity = 1;
            updateShoppingCartModel.stockNum = goodsModelList.get(i).stockNum;
            RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, updateShoppingCartModel);
        }
    }

    @Override
    public void loadData() {
        /*请求分类商品*/
        RequestQueryCategoryGoodsModel requestQueryCategoryGoodsModel = new RequestQueryCategoryGoodsModel();
        // The page fields are read at call time, so callers change currentPage and isLoad before
        // calling this.
        requestQueryCategoryGoodsModel.currentPage = currentPage;
        requestQueryCategoryGoodsModel.pageSize = pageSize;
        requestQueryCategoryGoodsModel.typeId = categoryId;
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // The query model is serialized with the shared Gson instance and posted as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestQueryCategoryGoodsModel), json);
        EasyHttp.post(this)
                .api(new QueryCategoryGoodsApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<SchoolMallGoodsModel>,Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallGoodsModel>,Object> result) {
                        super.onSucceed(result);
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        // Only code 0 changes the list; any other code stops the indicators and
                        // leaves the list as it was.
                        if (result.getCode() == 0){
                            // On refresh, the old rows are removed and announced before the new
                            // page is inserted, so the adapter never sees stale positions.
                            if (!isLoad){
                                int size = goodsModelList.size();
                                goodsModelList.clear();
                                mAdapter.notifyItemRangeRemoved(0,size);
                            }
                            // Taken after any clear, so it is 0 on refresh and the old row count
                            // on load-more.
                            int size = goodsModelList.size();
                            // A full page keeps load-more available; a shorter or null page ends
                            // it. For example, 30 goods allow another page, while 12 mark the end.
                            if (result.getData() != null && result.getData().size() >= pageSize){
                                binding.refreshLayout.setNoMoreData(false);//恢复上拉状态
                            }else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData() != null){
                                goodsModelList.addAll(result.getData());
                            }
                            // Only the new tail is announced on load-more. For example, 30
                            // existing rows plus 30 new ones give notifyItemRangeInserted(30, 30).
                            if (isLoad){
                                mAdapter.notifyItemRangeInserted(size,goodsModelList.size() - size);
                            }else {
                                mAdapter.notifyItemRangeInserted(0,goodsModelList.size());
                            }
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment made before a load-more, so the next attempt asks
                        // for the same page.
                        if (isLoad){
                            currentPage--;
                        }
                        // Passing false finishes the indicators in their failed state.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void initListener() {
        // Both overrides only call super, so this listener has no effect on scrolling.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before loadData so a successful response is appended to the current list.
                isLoad = true;
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                // Goes back to the first page, and the response replaces the whole list.
                currentPage = 1;
                loadData();
            }
        });

        /*添加购物车*/
        mAdapter.setOnItemChildClickListener(new TestAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Adding is allowed only while stock exceeds the count already in the cart; for
                // example, stock 5 with 5 in the cart shows the stock toast instead.
                if (goodsModelList.get(position).stockNum > goodsModelList.get(position).commodityCart){
                    addShoppingCart(position);
                }else {
                    ToastUtils.show("库存不足");
                }
            }
        });
    }

    /**添加购物车*/
    public void addShoppingCart(int position){
        RequestUpdateShoppingCartModel requestUpdateShoppingCartModel = new RequestUpdateShoppingCartModel();
        // Captured before the request, so the success callback reports the item that was tapped
        // even if the list changes meanwhile.
        final SchoolMallGoodsModel goods = goodsModelList.get(position);
        requestUpdateShoppingCartModel.partnerGoodsId = goods.id;
        // optType 1 is sent with the goods id as partnerGoodsId.
        requestUpdateShoppingCartModel.optType = 1;
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestUpdateShoppingCartModel), json);
        EasyHttp.post(this)
                .api(new UpdateShoppingCartApi())
                .body(body)
                .request(new HttpCallback<MDatas<Integer,Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer,Object> result) {
                        super.onSucceed(result);
                        RxUpdateShoppingCartModel updateShoppingCartModel = new RxUpdateShoppingCartModel();
                        updateShoppingCartModel.type = 1;
                        // The response data becomes the event's cartId.
                        updateShoppingCartModel.cartId = result.getData();
                        updateShoppingCartModel.goodsId = goods.id;
                        updateShoppingCartModel.goodsTitle = goods.commodityTitle;
                        updateShoppingCartModel.originPrice = goods.guidePrice;
                        updateShoppingCartModel.price = goods.commodityPrice;
                        updateShoppingCartModel.imgCover = goods.commodityCover;
                        updateShoppingCartModel.quantity = 1;
                        updateShoppingCartModel.stockNum = goods.stockNum;
                        // This activity's own subscriber receives the event, raises the row's
                        // count by 1 and redraws it; any other subscriber gets the same event.
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, updateShoppingCartModel);
                    }
                    @Override
                    public void onFail(Exception e) {
                        // Only the base handling runs on failure; no count changes and no event is
                        // published.
                        super.onFail(e);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the subscription, so cart events stop reaching this destroyed activity
        // and its list.
        if (subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
    }
}
