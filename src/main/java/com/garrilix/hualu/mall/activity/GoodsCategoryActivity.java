/*
 * Shows the goods of one shop category in two panes: a list of category titles and a paged goods
 * list, both loaded by POST requests. loadData fetches the titles and the first goods page
 * together. Pulling up appends further pages and, once they run out, moves to the next category;
 * pulling down moves back to the previous one. The fields currentPage, totalPage, isLoad,
 * categoryTitleId and mCurrentPosition carry paging and selection state between listeners and
 * response callbacks. Adding to the cart posts an RxBus event that this same activity receives to
 * update the item's cart count and the badge.
 */
package com.garrilix.hualu.mall.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityGoodsCategoryBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.CategoryGoodsAdapter;
import com.garrilix.hualu.mall.adapter.GoodsCategoryTitleAdapter;
import com.garrilix.hualu.mall.api.GoodsCategoryTitleApi;
import com.garrilix.hualu.mall.api.QueryCategoryGoodsApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.GoodsCategoryTitleModel;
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

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsCategoryActivity extends BaseDarkUiActivity {

    private ActivityGoodsCategoryBinding binding;

    private GoodsCategoryTitleAdapter categoryTitleAdapter;

    private CategoryGoodsAdapter goodsAdapter;

    /**
     * Backing list handed to goodsAdapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter keeps reading the same list.
     */
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();

    /**
     * Category id sent as typeId in goods requests. It starts from the "categoryTitleId" extra and
     * afterwards follows the selected title.
     */
    private int categoryTitleId = 0;

    /**
     * Titles in display order, indexed by mCurrentPosition. A successful title response replaces
     * this list.
     */
    private List<GoodsCategoryTitleModel> categoryTitleModelList = new ArrayList<>();

    /**
     * 1-based page number of the latest goods request. A failed load-more steps it back.
     */
    private int currentPage = 1;

    /**
     * Page count from the last successful goods response. It stays zero until then, so a load-more
     * before any response skips straight to the next category.
     */
    private int totalPage;

    private int pageSize = 30;


    /**
     * True while the floating cart is slid aside. It keeps each slide animation from running twice
     * in a row.
     */
    private boolean isRight;

    /**
     * Most recently scheduled slide-back task, kept so scrolling or onDestroy can cancel it.
     */
    private Runnable runnable;

    private Handler handler = new Handler();

    /**
     * Number shown on the cart badge. It starts from the "shoppingCartNum" extra and moves by each
     * cart event's quantity.
     */
    private int shoppingCartNum;

    private Disposable subscribe;

    /**
     * Index of the selected title in categoryTitleModelList.
     */
    private int mCurrentPosition;

    /**
     * True when the current goods request appends a further page, false when it replaces the list
     * with page 1. The response callbacks and the retry listener read it.
     */
    private boolean isLoad;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityGoodsCategoryBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        getImmersionBar().keyboardEnable(false).init();
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.autoLoadMore(1500, 1000, 4, false);
        binding.floatCartLayout.setVisibility(View.GONE);
        setTitle("商品分类");
        // Both extras default to 0, which selects no matching title and hides the badge.
        categoryTitleId = getIntent().getIntExtra("categoryTitleId", 0);
        shoppingCartNum = getIntent().getIntExtra("shoppingCartNum", 0);
        ViewGroup.LayoutParams layoutParams = binding.cartCount.getLayoutParams();
        // The badge is square for one digit (width copied from height) and widens with 5dp side
        // padding from two digits on, e.g. 7 stays square while 12 wraps its text.
        if (shoppingCartNum>9){
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.cartCount.setPadding(BGAQRCodeUtil.dp2px(this, 5), 0, BGAQRCodeUtil.dp2px(this, 5), 0);
        }else {
            layoutParams.width = layoutParams.height;
            binding.cartCount.setPadding(0, 0, 0, 0);
        }
        binding.cartCount.setLayoutParams(layoutParams);
        // Counts above 99 are capped in the text, e.g. 150 shows "99+".
        if (shoppingCartNum>99){
            binding.cartCount.setText("99+");
        }else {
            binding.cartCount.setText(String.valueOf(shoppingCartNum));
        }
        // A zero or negative count hides the badge entirely.
        if (shoppingCartNum<=0){
            binding.cartCount.setVisibility(View.GONE);
        }else {
            binding.cartCount.setVisibility(View.VISIBLE);
        }

        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryTitleAdapter = new GoodsCategoryTitleAdapter(categoryTitleModelList);
        binding.categoryRecyclerView.setAdapter(categoryTitleAdapter);

        // The empty view is built once and attached to goodsAdapter, then hidden so it does not
        // show before the first goods response decides.
        View view =LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = view.findViewById(R.id.dataTip);
        textView.setText("暂无相关商品");
        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new CategoryGoodsAdapter(goodsModelList);
        binding.goodsRecyclerView.setAdapter(goodsAdapter);
        // Registers cartLayout so taps on it go to the child click listener, which adds to the
        // cart, instead of opening the goods detail.
        goodsAdapter.addChildClickViewIds(R.id.cartLayout);
        goodsAdapter.setEmptyView(view);
        goodsAdapter.getEmptyLayout().setVisibility(View.GONE);

        // Receives cart updates, including those posted by addShoppingCart here, and mirrors them
        // into the listed goods and the badge.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class)
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel event) throws Exception {
                        for (int i=0;i<goodsModelList.size();i++){
                            // For types 1 and 2 only the first goods with a matching id gets the
                            // quantity added, e.g. a cart count of 2 plus quantity 1 becomes 3.
                            // The "updateShoppingCart" payload lets the adapter redraw just that
                            // part.
                            if (event.type == 1 || event.type == 2){
                                if (goodsModelList.get(i).id == event.goodsId){
                                    goodsModelList.get(i).commodityCart += event.quantity;
                                    goodsAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    break;
                                }
                            }else {
                                // Any other type resets the cart count to 0 for every listed goods
                                // whose id appears in goodsIdList.
                                for (int j=0;j<event.goodsIdList.size();j++){
                                    if (goodsModelList.get(i).id == event.goodsIdList.get(j)){
                                        goodsModelList.get(i).commodityCart = 0;
                                        goodsAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    }
                                }
                            }

                        }

                        // The badge moves by the event quantity whatever the type, then is
                        // resized, capped and shown or hidden by the same rules as in initView.
                        shoppingCartNum += event.quantity;
                        ViewGroup.LayoutParams layoutParams = binding.cartCount.getLayoutParams();
                        if (shoppingCartNum>9){
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            binding.cartCount.setPadding(BGAQRCodeUtil.dp2px(GoodsCategoryActivity.this, 5), 0, BGAQRCodeUtil.dp2px(GoodsCategoryActivity.this, 5), 0);
                        }else {
                            layoutParams.width = layoutParams.height;
                            binding.cartCount.setPadding(0, 0, 0, 0);
                        }
                        binding.cartCount.setLayoutParams(layoutParams);
                        if (shoppingCartNum>99){
                            binding.cartCount.setText("99+");
                        }else {
                            binding.cartCount.setText(String.valueOf(shoppingCartNum));
                        }
                        if (shoppingCartNum<=0){
                            binding.cartCount.setVisibility(View.GONE);
                        }else {
                            binding.cartCount.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Retry reloads both the titles and the goods; a failed load-more stepped currentPage
        // back, so it is stepped forward again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                if (isLoad){
                    currentPage++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The titles request runs alongside the goods request started at the end of this method.
        // The goods request does not wait for it.
        PostRequest tagRequest = EasyHttp.post(this);
        GoodsCategoryTitleApi goodsCategoryTitleApi = new GoodsCategoryTitleApi();
        tagRequest.api(goodsCategoryTitleApi)
                .request(new HttpCallback<MDatas<List<GoodsCategoryTitleModel>, Object>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Bumps the inherited requestCount once the title request ends, whether it
                        // succeeded or failed.
                        requestCount++;
                    }

                    @Override
                    public void onSucceed(MDatas<List<GoodsCategoryTitleModel>, Object> model) {
                        // A zero code means success. Any other code leaves the title list and the
                        // selection as they were.
                        if (model.getCode() == 0){
                            categoryTitleModelList = model.getData();
                            categoryTitleAdapter.setList(categoryTitleModelList);
                            // Selects the title whose id equals categoryTitleId. With several
                            // matches the last one wins, and with none mCurrentPosition keeps its
                            // previous value.
                            for (int i=0;i<categoryTitleModelList.size();i++){
                                if (categoryTitleId == categoryTitleModelList.get(i).id){
                                    mCurrentPosition = i;
                                    categoryTitleAdapter.setSelected(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
        getGoodsData();
    }

    public void getGoodsData(){
        // Body fields are page number, page size (30) and the selected category id, sent as JSON.
        RequestQueryCategoryGoodsModel model = new RequestQueryCategoryGoodsModel();
        model.currentPage = currentPage;
        model.pageSize = pageSize;
        model.typeId = categoryTitleId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        PostRequest tagRequest = EasyHttp.post(this);
        QueryCategoryGoodsApi goodsCategoryTitleApi = new QueryCategoryGoodsApi();
        tagRequest.api(goodsCategoryTitleApi)
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<SchoolMallGoodsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallGoodsModel>, Object> model) {
                        super.onSucceed(model);
                        // The refresh and load-more indicators are closed before the code check,
                        // so a nonzero code still stops the spinners.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        if (model.getCode() == 0){
                            totalPage = model.getTotalPage();
                            // In replace mode the old rows are removed and announced before the
                            // new page is added.
                            if (!isLoad){
                                int count = goodsModelList.size();
                                goodsModelList.clear();
                                goodsAdapter.notifyItemRangeRemoved(0, count);
                            }

                            // oldCount marks where the new page starts, for the append
                            // notification below.
                            int oldCount = goodsModelList.size();
                            if (model.getData() != null){
                                goodsModelList.addAll(model.getData());
                            }

                            // The empty view shows only when the list ends up with no goods, e.g.
                            // a first page with no data.
                            if (goodsModelList == null || goodsModelList.size() == 0){
                                goodsAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }else{
                                goodsAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }

                            // Append mode announces only the new range, e.g. 30 rows plus a page
                            // of 12 gives notifyItemRangeInserted(30, 12). Replace mode redraws
                            // everything.
                            if (isLoad){
                                goodsAdapter.notifyItemRangeInserted(oldCount, goodsModelList.size() - oldCount);
                            }else {
                                goodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false ends the indicators in their failed state.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                        // Undoes the page step made in onLoadMore, so the next load-more or a
                        // retry asks for the same page again.
                        if (isLoad){
                            currentPage--;
                        }
                    }
                });
    }

    public void shoppingCart(View view){
        // Opens the cart only when XClickUtil.isFastDoubleClick returns true for this view within
        // 1000 ms.
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
    }

    public void searchGoods(View view){
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            startActivity(new Intent(this, SearchGoodsHistoryActivity.class));
        }
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A next page is loaded while it exists, e.g. page 2 of 3 loads page 3. At page 3
                // of 3 the list moves on to the next category's page 1.
                if ((currentPage+1)<=totalPage){
                    isLoad = true;
                    currentPage = currentPage + 1;
                    getGoodsData();
                }else {
                    // Only a title after the current one can be selected. On the last title the
                    // indicator closes and a "到底了" toast shows instead.
                    if (mCurrentPosition<categoryTitleModelList.size()-1){
                        mCurrentPosition = mCurrentPosition + 1;
                        categoryTitleAdapter.setSelected(mCurrentPosition);
                        categoryTitleId = categoryTitleModelList.get(mCurrentPosition).id;
                        scrollRecyclerView(mCurrentPosition);
                        isLoad = false;
                        currentPage = 1;
                        getGoodsData();
                    }else {
                        binding.refreshLayout.finishLoadMore();
                        ToastUtils.show("到底了");
                    }

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down selects the previous title and reloads its page 1. On the first
                // title it shows a "到顶了" toast instead.
                if (mCurrentPosition!=0){
                    mCurrentPosition = mCurrentPosition - 1;
                    categoryTitleAdapter.setSelected(mCurrentPosition);
                    categoryTitleId = categoryTitleModelList.get(mCurrentPosition).id;
                    scrollRecyclerView(mCurrentPosition);
                    isLoad = false;
                    currentPage = 1;
                    getGoodsData();
                }else {
                    binding.refreshLayout.finishRefresh();
                    ToastUtils.show("到顶了");
                }
            }
        });

        categoryTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tapped title becomes the selection and its goods replace the list from page 1.
                // The title list itself is not scrolled here.
                if (XClickUtil.isFastDoubleClick(view, 1000L)) {
                    mCurrentPosition = position;
                    categoryTitleId = categoryTitleModelList.get(position).id;
                    isLoad = false;
                    currentPage = 1;
                    categoryTitleAdapter.setSelected(position);
                    getGoodsData();
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000L)) {
                    Intent intent = new Intent(GoodsCategoryActivity.this,SchoolMallGoodsDetailActivity.class);
                    // The detail screen receives the goods id under "goods_id".
                    intent.putExtra("goods_id", goodsModelList.get(position).id);
                    startActivity(intent);
                }
            }
        });

        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap adds to the cart only while stock exceeds the quantity already in the
                // cart, e.g. stock 3 with 3 in the cart shows "库存不足".
                if (goodsModelList.get(position).stockNum > goodsModelList.get(position).commodityCart){
                    addShoppingCart(position);
                }else {
                    ToastUtils.show("库存不足");
                }
            }
        });

        binding.goodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle scroll state. When scrolling stops, the cart is slid back
                // after a 1400 ms delay.
                if (newState == 0) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Sliding back happens only if the cart is still aside, undoing the
                            // 43dp shift and restoring full opacity over 300 ms.
                            if (isRight){
                                isRight = false;
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.floatCartLayout, "translationX", BGAQRCodeUtil.dp2px(GoodsCategoryActivity.this, 43), 0);
                                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(binding.floatCartLayout, "alpha", 0.5f, 1f);
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(animatorX, animatorAlpha);
                                animatorSet.setDuration(300);
                                animatorSet.start();
                            }

                        }
                    };
                    handler.postDelayed(runnable, 1400);
                }else {
                    // Once scrolling starts, the pending slide-back is cancelled so the cart stays
                    // aside while the list moves.
                    if (runnable !=null){
                        handler.removeCallbacks(runnable);
                    }

                    // The cart slides 43dp right and fades to half opacity once per scroll,
                    // guarded by isRight.
                    if (!isRight){
                        isRight = true;
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.floatCartLayout, "translationX", 0, BGAQRCodeUtil.dp2px(GoodsCategoryActivity.this, 43));
                        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(binding.floatCartLayout, "alpha", 1f, 0.5f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorX, animatorAlpha);
                        animatorSet.setDuration(300);
                        animatorSet.start();
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void addShoppingCart(int position){
        // The goods item is captured here for use when the response arrives.
        final SchoolMallGoodsModel goods = goodsModelList.get(position);
        RequestUpdateShoppingCartModel model = new RequestUpdateShoppingCartModel();
        model.partnerGoodsId = goodsModelList.get(position).id;
        // The request sends the goods id with optType 1 and no quantity field. The event below
        // assumes quantity 1.
        model.optType = 1;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        PostRequest tagRequest = EasyHttp.post(this);
        UpdateShoppingCartApi updateShoppingCartApi = new UpdateShoppingCartApi();
        tagRequest.api(updateShoppingCartApi)
                .body(requestBody)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> model) {
                        super.onSucceed(model);
                        RxUpdateShoppingCartModel rxUpdateShoppingCartModel = new RxUpdateShoppingCartModel();
                        rxUpdateShoppingCartModel.type = 1;
                        // The response data is used as the cart id in the event.
                        rxUpdateShoppingCartModel.cartId = model.getData();
                        // The item is taken at tap time, so replacing the list before the
                        // response does not change which goods the event names.
                        rxUpdateShoppingCartModel.goodsId = goods.id;
                        rxUpdateShoppingCartModel.goodsTitle = goods.commodityTitle;
                        rxUpdateShoppingCartModel.originPrice = goods.guidePrice;
                        rxUpdateShoppingCartModel.price = goods.commodityPrice;
                        rxUpdateShoppingCartModel.imgCover = goods.commodityCover;
                        rxUpdateShoppingCartModel.quantity = 1;
                        rxUpdateShoppingCartModel.stockNum = goods.stockNum;
                        // The subscription in initView handles this event to raise the item's cart
                        // count and the badge, so no local update is done here.
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxUpdateShoppingCartModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void scrollRecyclerView(int i){
        // Scrolls the title list so that title i and a neighbour stay in view when the selection
        // moves by pull gestures.
        LinearLayoutManager manager = ((LinearLayoutManager) binding.categoryRecyclerView.getLayoutManager());

        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        // If i is above the first visible row, it scrolls to i-1 so one title above stays visible,
        // or to i itself when i is 0. The branch below covers i at or after the second-to-last
        // visible row.
        if (i <= firstItem - 1) {
            if (i - 1>= 0){
                binding.categoryRecyclerView.smoothScrollToPosition(i-1);
            }else {
                binding.categoryRecyclerView.smoothScrollToPosition(i);
            }
        } else if (i >= lastItem -1) {
            // Except for the last title, the list moves up by the top of an attached child.
            // movePosition counts how far i lies past the second-to-last visible row, e.g. with
            // rows 3..10 visible and i = 10 it is 1.
            if (i < categoryTitleModelList.size()-1){
                int movePosition = i - lastItem + 1;
                int top = binding.categoryRecyclerView.getChildAt(movePosition).getTop();
                binding.categoryRecyclerView.smoothScrollBy(0, top);

            }else {
                // The last title is simply scrolled into view, since no row follows it.
                binding.categoryRecyclerView.smoothScrollToPosition(i);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending slide-back so it cannot animate views after destruction.
        if (runnable != null){
            handler.removeCallbacks(runnable);
        }
        // Ends the bus subscription so later cart events no longer reach this activity's views and
        // lists.
        if (subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
    }
}
