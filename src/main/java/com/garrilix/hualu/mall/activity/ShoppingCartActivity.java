/*
 * Shows the shopping cart as five lists split by each item's server type code (1 buyable, 2 not
 * buyable, 3 invalid, 4 under stock, 5 flash sale), plus a two-column grid of recommended goods.
 * The user can select items, change quantities, delete items and check out. getShoppingCartData
 * clears and refills all five lists, then recomputes section visibility, the bottom select-all box
 * and the totals shown by calculateAmount. Successful quantity changes, deletions and stock
 * lookups post an UPDATE_SHOPPING_CART event on RxBus. The subscriber registered in initView then
 * adjusts the recommended goods' cart counts and refetches the cart.
 */
package com.garrilix.hualu.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityShoppingCartBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.RecommendGoodsAdapter;
import com.garrilix.hualu.mall.adapter.ShoppingCartGoodsAdapter;
import com.garrilix.hualu.mall.api.DeleteShoppingCartGoodsApi;
import com.garrilix.hualu.mall.api.DeleteSingleShoppingCartGoodsApi;
import com.garrilix.hualu.mall.api.GoodsStockNumApi;
import com.garrilix.hualu.mall.api.RecommendGoodsApi;
import com.garrilix.hualu.mall.api.ShoppingCartDetailApi;
import com.garrilix.hualu.mall.api.ShoppingCartGoodsAllSelectedApi;
import com.garrilix.hualu.mall.api.ShoppingCartGoodsSelectedApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.RequestDeleteShoppingCartGoodsModel;
import com.garrilix.hualu.mall.model.RequestShoppingCartDetailModel;
import com.garrilix.hualu.mall.model.RequestShoppingCartGoodsAllSelectedModel;
import com.garrilix.hualu.mall.model.RequestUpdateShoppingCartModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.mall.model.ShoppingCartGoodsModel;
import com.garrilix.hualu.mall.model.ShoppingCartModel;
import com.garrilix.hualu.mall.model.StockNumModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ExStaggeredGridLayoutManager;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each item's select flag is the local selection state, and singleSelected and allSelected send
 * the same changes to the server. The bottomSelect view's selected flag is recomputed from the
 * lists after each change, and selectAllGoods reads it to decide which way to toggle.
 */
public class ShoppingCartActivity extends BaseDarkUiActivity {

    private ActivityShoppingCartBinding binding;
    /**
     * Intent extra key for a goods id. initView reads it with a default of 0. Tapping a cart or
     * recommended item whose goods id equals it finishes this screen instead of opening another
     * detail screen.
     */
    public static final String GOODS_ID = "goodsId";

    /**
     * Backs canBuyGoodsList and also owns the empty view inflated in initView. That view is shown
     * only when both the buyable and the flash-sale lists are empty.
     */
    private ShoppingCartGoodsAdapter goodsAdapter1;
    /**
     * goodsAdapter2, goodsAdapter3 and goodsAdapter4 back canNotBuyGoodsList, loseGoodsList and
     * underStockList, in that order.
     */
    private ShoppingCartGoodsAdapter goodsAdapter2;
    private ShoppingCartGoodsAdapter goodsAdapter3;
    private ShoppingCartGoodsAdapter goodsAdapter4;
    /**
     * Backs flashSaleList. It registers one more child id than the buyable adapter:
     * updateQuantityBtn.
     */
    private ShoppingCartGoodsAdapter flashSaleAdapter;
    /**
     * Backs goodsModelList in the recommended goods grid.
     */
    private RecommendGoodsAdapter mAdapter;

    /**
     * Cart items with type 1. Only this list and flashSaleList take part in selection, totals and
     * checkout.
     */
    private List<ShoppingCartGoodsModel> canBuyGoodsList = new ArrayList<>();
    /**
     * Type 2 items. Their only actions are deletion and opening the detail screen.
     */
    private List<ShoppingCartGoodsModel> canNotBuyGoodsList = new ArrayList<>();
    /**
     * Type 3 items. deleteGoods removes all of them in one request, and getStockNum moves an item
     * here when the stock lookup fails with code 100401.
     */
    private List<ShoppingCartGoodsModel> loseGoodsList = new ArrayList<>();
    /**
     * Type 4 items. A subtract tap leads to a stock lookup, and an add tap only shows a toast.
     */
    private List<ShoppingCartGoodsModel> underStockList = new ArrayList<>();
    /**
     * Type 5 items. An item whose stockNum is below its quantity cannot be selected, either one by
     * one or through select-all.
     */
    private List<ShoppingCartGoodsModel> flashSaleList = new ArrayList<>();   //闪购

    /**
     * Read from the GOODS_ID extra in initView. It is 0 when the extra is absent.
     */
    private int goodsId;

    /**
     * The RxBus subscriber edits commodityCart on these entries in place, then notifies mAdapter
     * with the "updateShoppingCart" payload.
     */
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();
    private ExStaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Written only by calculateAmount and passed as string extras to ConfirmOrderActivity. Each
     * stays at "0.00" until the first calculation.
     */
    private String totalAmount = "0.00";  //合计金额
    private String discountAmount = "0.00";  //合计优惠金额

    /**
     * At most one timer exists at a time, because countdown, the empty flash-sale branches and
     * onDestroy each cancel the timer and set it to null.
     */
    private CountDownTimer countDownTimer;    //闪购倒计时

    /**
     * Once any cart event carries isCreateOrder, this stays true for the life of the activity.
     * Leaving the screen then first starts MainActivity with index 4.
     */
    private boolean isCreateOrder;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding receives this activity as its view model, so the layout can reach its public
        // methods.
        binding = ActivityShoppingCartBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("购物车");
        // Pull-to-refresh calls loadData through the listener set in initListener. Load-more is
        // turned off.
        binding.refreshLayout.setEnableLoadMore(false);
        goodsId = getIntent().getIntExtra(GOODS_ID, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter1 = new ShoppingCartGoodsAdapter(canBuyGoodsList);
        binding.recyclerView.setAdapter(goodsAdapter1);
        // Select, add and subtract taps on buyable rows go to the child click listener set in
        // initListener.
        goodsAdapter1.addChildClickViewIds(R.id.selectLayout, R.id.addLayout, R.id.subtractLayout);
        // Nested scrolling is turned off on each list here, so none of them takes part in nested
        // scrolling with its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The empty layout's shopping button is the only view wired here.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.shopping_cart_empty_view, null, false);
        goodsAdapter1.setEmptyView(emptyView);
        // The empty view starts hidden. getShoppingCartData and getStockNum show it only when the
        // buyable and flash-sale lists are both empty.
        goodsAdapter1.getEmptyLayout().setVisibility(View.GONE);
        emptyView.findViewById(R.id.shoppingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingCartActivity.this, MainActivity.class);
                // The shopping button opens MainActivity with the "index" extra set to 4.
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });

        binding.flashSaleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        flashSaleAdapter = new ShoppingCartGoodsAdapter(flashSaleList);
        binding.flashSaleRecyclerView.setAdapter(flashSaleAdapter);
        // Flash-sale rows also register updateQuantityBtn, which opens the purchase-limit dialog
        // that leads to getStockNum.
        flashSaleAdapter.addChildClickViewIds(R.id.selectLayout, R.id.addLayout, R.id.subtractLayout, R.id.updateQuantityBtn);
        binding.flashSaleRecyclerView.setNestedScrollingEnabled(false);

        binding.noBuyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter2 = new ShoppingCartGoodsAdapter(canNotBuyGoodsList);
        binding.noBuyRecyclerView.setAdapter(goodsAdapter2);
        // Only selectLayout is registered here. Its handler in initListener opens the delete
        // dialog instead of toggling selection.
        goodsAdapter2.addChildClickViewIds(R.id.selectLayout);
        binding.noBuyRecyclerView.setNestedScrollingEnabled(false);

        binding.loseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter3 = new ShoppingCartGoodsAdapter(loseGoodsList);
        binding.loseRecyclerView.setAdapter(goodsAdapter3);
        // No child click ids are registered, so lost goods react only to the delete listener and
        // to deleteGoods.
        binding.loseRecyclerView.setNestedScrollingEnabled(false);

        binding.underStockRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter4 = new ShoppingCartGoodsAdapter(underStockList);
        binding.underStockRecyclerView.setAdapter(goodsAdapter4);
        // Under-stock rows register subtract and add but not select, so these items can never be
        // selected or checked out.
        goodsAdapter4.addChildClickViewIds(R.id.subtractLayout, R.id.addLayout);
        binding.underStockRecyclerView.setNestedScrollingEnabled(false);

        // Two-column vertical staggered grid. GAP_HANDLING_NONE keeps the layout manager from
        // moving cells between columns to close gaps.
        staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recommendRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((DefaultItemAnimator) binding.recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, the payload updates posted by the
        // RxBus subscriber redraw a cell without a crossfade.
        binding.recommendRecyclerView.getItemAnimator().setChangeDuration(0);
        binding.recommendRecyclerView.setHasFixedSize(true);
        mAdapter = new RecommendGoodsAdapter(goodsModelList);
        mAdapter.setAnimationEnable(false);
        binding.recommendRecyclerView.setAdapter(mAdapter);
        binding.recommendRecyclerView.setNestedScrollingEnabled(false);
        // Tapping the cart icon on a recommended cell calls addShoppingCart with isAddCart false,
        // so the item is read from goodsModelList.
        mAdapter.addChildClickViewIds(R.id.cartLayout);

        // Retry on the multi-state page reloads both the cart and the recommendations.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });

        // The launcher is registered here so that confirmOrder can launch it later. A RESULT_OK
        // from ConfirmOrderActivity reloads everything; any other result leaves the screen as it
        // is.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                            loadData();
                        }
                    }
                });

        // Every cart change made by this class reaches the screen through this subscriber, and
        // events from other screens posted on the same key are handled the same way.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class).subscribe(new Consumer<RxUpdateShoppingCartModel>() {
            @Override
            public void accept(RxUpdateShoppingCartModel rxModel) throws Exception {
                // OR-ing keeps the flag true once set, even if later events carry false.
                isCreateOrder = isCreateOrder || rxModel.isCreateOrder;
                for (int i = 0; i < goodsModelList.size(); i++) {
                    // For types 1 and 2, this break leaves the outer loop, so only the first
                    // recommended entry with that goods id is adjusted by the signed quantity.
                    // Example: commodityCart 2 and quantity -1 give 1.
                    if (rxModel.type == 1 || rxModel.type == 2) {
                        if (goodsModelList.get(i).id == rxModel.goodsId) {
                            goodsModelList.get(i).commodityCart += rxModel.quantity;
                            mAdapter.notifyItemChanged(i, "updateShoppingCart");
                            break;
                        }
                    } else {
                        // Any other type, including the type 3 posted by the delete paths, carries
                        // goodsIdList. Every recommended entry whose id appears in it is reset to
                        // 0. This break only ends the inner search, so the outer loop checks the
                        // remaining entries.
                        for (int j = 0; j < rxModel.goodsIdList.size(); j++) {
                            if (goodsModelList.get(i).id == rxModel.goodsIdList.get(j)) {
                                goodsModelList.get(i).commodityCart = 0;
                                mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                break;
                            }
                        }
                    }
                }
                // Each event, whatever its type, ends in a full cart refetch. This is how the five
                // cart lists pick up changes made by the requests in this class.
                getShoppingCartData();
            }
        });
    }

    /**
     * Registered in initView, used by confirmOrder and unregistered in onDestroy.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void loadData() {
        getShoppingCartData();
        getRecommendGoods();
    }

    //获取购物车数据
    public void getShoppingCartData() {
        // The school id comes from the global EasyHttp headers. Integer.parseInt throws if the
        // header is missing or not numeric, so no request is sent in that case.
        String schoolId = EasyConfig.getInstance().getHeaders().get("schoolId");
        RequestShoppingCartDetailModel requestShoppingCartDetailModel = new RequestShoppingCartDetailModel();
        requestShoppingCartDetailModel.schoolId = Integer.parseInt(schoolId);

        // The request model is serialized with the shared Gson instance and posted as a UTF-8 JSON
        // body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestShoppingCartDetailModel), JSON);

        EasyHttp.post(this).api(new ShoppingCartDetailApi()).body(body)
                .request(new HttpCallback<MDatas<ShoppingCartModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ShoppingCartModel, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishRefresh();
                        // All five lists are cleared before refilling. An adapter is notified here
                        // only if its list had items, and all of them are notified again after the
                        // refill.
                        if (canBuyGoodsList.size() > 0) {
                            canBuyGoodsList.clear();
                            goodsAdapter1.notifyDataSetChanged();
                        }
                        if (canNotBuyGoodsList.size() > 0) {
                            canNotBuyGoodsList.clear();
                            goodsAdapter2.notifyDataSetChanged();
                        }
                        if (loseGoodsList.size() > 0) {
                            loseGoodsList.clear();
                            goodsAdapter3.notifyDataSetChanged();
                        }
                        if (underStockList.size() > 0) {
                            underStockList.clear();
                            goodsAdapter4.notifyDataSetChanged();
                        }
                        if (flashSaleList.size() > 0) {
                            flashSaleList.clear();
                            flashSaleAdapter.notifyDataSetChanged();
                        }

                        // The flash-sale window is checked only when the data and all three time
                        // fields are present.
                        if (result.getData() != null && result.getData().startTime != null && result.getData().emdTime != null && result.getData().day != null) {
                            //获取当前时间是否是在开始时间和结束时间之间
                            long startTime = DateUtil.getTimeStemp(result.getData().startTime, "HH:mm");
                            long endTime = DateUtil.getTimeStemp(result.getData().emdTime, "HH:mm");
                            // The server's day string is cut to its time of day, so all three
                            // values are parsed as times of day and compared against the server's
                            // clock, not the device's. Example: start 10:00, end 12:00 and a day
                            // whose time part is 11:30:00 fall inside the window.
                            String formatTime = DateUtil.formatStringToString(result.getData().day, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                            long currentTime = DateUtil.getTimeStemp(formatTime, "HH:mm:ss");
                            // Both bounds are inclusive. The remaining span goes to countdown,
                            // whose CountDownTimer reads it as milliseconds. The timer starts
                            // before the lists are filled and is cancelled below if no flash-sale
                            // item arrives.
                            if (currentTime >= startTime && currentTime <= endTime) {
                                countdown(endTime - currentTime);
                            }
                        }

                        // Items are partitioned by their type field. A type outside 1 to 5 is
                        // dropped and shown in no section.
                        if (result.getData() != null && result.getData().listShoppingCartOutput.size() > 0) {
                            for (int i = 0; i < result.getData().listShoppingCartOutput.size(); i++) {
                                if (result.getData().listShoppingCartOutput.get(i).type == 1) {
                                    canBuyGoodsList.add(result.getData().listShoppingCartOutput.get(i));
                                } else if (result.getData().listShoppingCartOutput.get(i).type == 2) {
                                    canNotBuyGoodsList.add(result.getData().listShoppingCartOutput.get(i));
                                } else if (result.getData().listShoppingCartOutput.get(i).type == 3) {
                                    loseGoodsList.add(result.getData().listShoppingCartOutput.get(i));
                                } else if (result.getData().listShoppingCartOutput.get(i).type == 4) {
                                    underStockList.add(result.getData().listShoppingCartOutput.get(i));
                                } else if (result.getData().listShoppingCartOutput.get(i).type == 5) {
                                    flashSaleList.add(result.getData().listShoppingCartOutput.get(i));
                                }
                            }

                            // If either the buyable or the flash-sale list has items, the empty
                            // view is hidden and the buyable section shows only when it has items.
                            // If both are empty, the buyable section stays visible so it can host
                            // the empty view.
                            if (canBuyGoodsList.size() > 0 || flashSaleList.size() > 0) {
                                if (canBuyGoodsList.size() <= 0) {
                                    binding.canBuyLayout.setVisibility(View.GONE);
                                } else {
                                    binding.canBuyLayout.setVisibility(View.VISIBLE);
                                }
                                goodsAdapter1.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                binding.canBuyLayout.setVisibility(View.VISIBLE);
                                goodsAdapter1.getEmptyLayout().setVisibility(View.VISIBLE);
                            }

                            if (canNotBuyGoodsList.size() > 0) {
                                // The section header takes its shop name from the first
                                // not-buyable item only.
                                binding.schoolName.setText(canNotBuyGoodsList.get(0).shopName + "门店");
                                binding.canNotBuyLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.canNotBuyLayout.setVisibility(View.GONE);
                            }

                            if (loseGoodsList.size() > 0) {
                                binding.loseGoodsLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.loseGoodsLayout.setVisibility(View.GONE);
                            }
                            if (underStockList.size() > 0) {
                                binding.underStockLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.underStockLayout.setVisibility(View.GONE);
                            }

                            // An empty flash-sale list hides its section and stops the countdown.
                            if (flashSaleList.size() > 0) {
                                binding.flashSaleLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.flashSaleLayout.setVisibility(View.GONE);
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                            }

                            // Every adapter is refreshed after the refill, because the early
                            // clears notified only lists that had items.
                            goodsAdapter1.notifyDataSetChanged();
                            goodsAdapter2.notifyDataSetChanged();
                            goodsAdapter3.notifyDataSetChanged();
                            goodsAdapter4.notifyDataSetChanged();
                            flashSaleAdapter.notifyDataSetChanged();
                        } else {
                            // With no data or an empty item list, the empty view is shown, the
                            // other sections are hidden and any countdown is stopped.
                            goodsAdapter1.getEmptyLayout().setVisibility(View.VISIBLE);
                            binding.canNotBuyLayout.setVisibility(View.GONE);
                            binding.loseGoodsLayout.setVisibility(View.GONE);
                            binding.underStockLayout.setVisibility(View.GONE);
                            binding.flashSaleLayout.setVisibility(View.GONE);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                        }

                        // The box is checked only when at least one of the two selectable lists
                        // has items and every non-empty one passes isSelectAll. isSelectAll
                        // returns true for an empty list, which is why sizes are tested first.
                        // Example: two selected buyable items and no flash items give checked; one
                        // unselected in-stock flash item gives unchecked.
                        if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() > 0 && isSelectAll(flashSaleList)) {
                            binding.bottomSelect.setSelected(true);
                            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        } else if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() <= 0) {
                            binding.bottomSelect.setSelected(true);
                            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        } else if (flashSaleList.size() > 0 && isSelectAll(flashSaleList) && canBuyGoodsList.size() <= 0) {
                            binding.bottomSelect.setSelected(true);
                            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        } else {
                            binding.bottomSelect.setSelected(false);
                            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_weixuanzhong), null, null, null);
                        }

                        // Totals are recomputed from the selection flags the server just returned.
                        calculateAmount();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Ends the refresh as failed. The lists keep whatever they held before the
                        // request.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    //全选
    public void selectAllGoods(View v) {
        // The box's current state decides the direction: a checked box clears every selection, and
        // an unchecked box selects everything it can.
        if (binding.bottomSelect.isSelected()) {
            binding.bottomSelect.setSelected(false);
            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_weixuanzhong), null, null, null);
            // Only items whose flag actually changes are notified, using the "select" payload.
            for (int i = 0; i < canBuyGoodsList.size(); i++) {
                if (canBuyGoodsList.get(i).select) {
                    canBuyGoodsList.get(i).select = false;
                    goodsAdapter1.notifyItemChanged(i, "select");
                }
            }
            for (int i = 0; i < flashSaleList.size(); i++) {
                if (flashSaleList.get(i).select) {
                    flashSaleList.get(i).select = false;
                    flashSaleAdapter.notifyItemChanged(i, "select");
                }
            }
            // The server is told only when there is at least one selectable item.
            if (canBuyGoodsList.size() > 0 || flashSaleList.size() > 0) {
                allSelected(false);
            }
        } else {
            binding.bottomSelect.setSelected(true);
            binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
            for (int i = 0; i < canBuyGoodsList.size(); i++) {
                if (!canBuyGoodsList.get(i).select) {
                    canBuyGoodsList.get(i).select = true;
                    goodsAdapter1.notifyItemChanged(i, "select");
                }
            }
            // Flash-sale items whose stockNum is below their quantity stay unselected. isSelectAll
            // skips such items, so the box still reads as all-selected afterwards.
            for (int i = 0; i < flashSaleList.size(); i++) {
                if (!flashSaleList.get(i).select) {
                    if (flashSaleList.get(i).stockNum >= flashSaleList.get(i).quantity) {
                        flashSaleList.get(i).select = true;
                        flashSaleAdapter.notifyItemChanged(i, "select");
                    }
                }
            }
            if (canBuyGoodsList.size() > 0 || flashSaleList.size() > 0) {
                allSelected(true);
            }
        }
        // Recomputed locally right away, without waiting for the allSelected request.
        calculateAmount();
    }

    //获取推荐商品
    public void getRecommendGoods() {
        EasyHttp.post(this).api(new RecommendGoodsApi())
                .request(new HttpCallback<MDatas<List<SchoolMallGoodsModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolMallGoodsModel>, Object> result) {
                        super.onSucceed(result);
                        // Null data keeps the current grid. Otherwise the whole list is replaced.
                        if (result.getData() != null) {
                            // The old size is captured before clearing, so the removal notice
                            // covers exactly the items that were shown.
                            int goodsListSize = goodsModelList.size();
                            goodsModelList.clear();
                            mAdapter.notifyItemRangeRemoved(0, goodsListSize);
                            goodsModelList.addAll(result.getData());
                            mAdapter.notifyItemRangeInserted(0, goodsModelList.size());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    // This override does not call super, so the base callback's start handling is
                    // skipped for this request.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Counts finished recommendation requests, whether they succeeded or
                        // failed.
                        requestCount++;
                    }
                });
    }

    //增加或者减少商品
    public void addOrRemoveGoods(int type, int position, List<ShoppingCartGoodsModel> shoppingCartGoods) {
        // type 1 means add and type 2 means subtract. Items with no promotion, or promotionId 0,
        // change quantity through addShoppingCart.
        if (shoppingCartGoods.get(position).promotion == null || shoppingCartGoods.get(position).promotion.promotionId == 0) {
            if (type == 1) {
                addShoppingCart(shoppingCartGoods, type, position, true);
            } else {
                // Subtracting from a quantity of 2 or more sends the change. At quantity 1 the
                // delete dialog opens instead, so the count never reaches 0 through subtraction.
                if (shoppingCartGoods.get(position).quantity >= 2) {
                    addShoppingCart(shoppingCartGoods, type, position, true);
                } else {
                    // The item's own type field serves as deleteSingleGoods' list selector, which
                    // matches the list it came from because getShoppingCartData partitions by that
                    // field.
                    deleteDialog(position, shoppingCartGoods.get(position).type);
                }
            }
        } else {
            // Items with a promotion cannot be added to, and the toast says only one discounted
            // new-user item can be added. Subtracting always goes to deletion.
            if (type == 1) {
                ToastUtils.show("只能添加一件新人优惠商品");
            } else {
                deleteDialog(position, shoppingCartGoods.get(position).type);
            }
        }
    }

    //去下单
    public void confirmOrder(View view) {
        // The body runs only when XClickUtil.isFastDoubleClick(view, 1000) returns true.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            ArrayList<Integer> cartIds = new ArrayList<>();
            // Checkout ids are the cart ids (id, not goodsId) of selected items, buyable ones
            // first and then flash-sale ones.
            for (int i = 0; i < canBuyGoodsList.size(); i++) {
                if (canBuyGoodsList.get(i).select) {
                    cartIds.add(canBuyGoodsList.get(i).id);
                }
            }
            for (int i = 0; i < flashSaleList.size(); i++) {
                if (flashSaleList.get(i).select) {
                    cartIds.add(flashSaleList.get(i).id);
                }
            }
            // With nothing selected, a toast asks the user to choose goods, and no screen is
            // opened.
            if (cartIds.size() == 0) {
                ToastUtils.show("请选择需要结算的商品");
                return;
            }

            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putIntegerArrayListExtra("cartIds", cartIds);
            // Both amounts are the strings from the last calculateAmount, so they match what the
            // bottom bar shows.
            intent.putExtra("goodsTotalAmount", totalAmount);
            intent.putExtra("goods_discount_amount", discountAmount);
            // A RESULT_OK from ConfirmOrderActivity reloads this screen through the launcher
            // callback.
            launcher.launch(intent);
        }
    }

    @Override
    public void initListener() {
        goodsAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.selectLayout) {
                    // The server toggle is sent first and the local flag is flipped at once,
                    // without waiting for the response.
                    singleSelected(canBuyGoodsList.get(position).id);
                    canBuyGoodsList.get(position).select = !canBuyGoodsList.get(position).select;
                    goodsAdapter1.notifyItemChanged(position, "select");
                    // Same rule as in getShoppingCartData. When the change leaves everything
                    // selected, allSelected(true) is also sent, in addition to the single toggle.
                    if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() > 0 && isSelectAll(flashSaleList)) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() <= 0) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else if (flashSaleList.size() > 0 && isSelectAll(flashSaleList) && canBuyGoodsList.size() <= 0) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else {
                        binding.bottomSelect.setSelected(false);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_weixuanzhong), null, null, null);
                    }
                    calculateAmount();
                } else if (view.getId() == R.id.addLayout) {
                    addOrRemoveGoods(1, position, canBuyGoodsList);
                } else if (view.getId() == R.id.subtractLayout) {
                    addOrRemoveGoods(2, position, canBuyGoodsList);
                }
            }
        });

        flashSaleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.selectLayout) {
                    // Taps on a flash-sale item whose stock is below its quantity are ignored, so
                    // it cannot be selected.
                    if (flashSaleList.get(position).stockNum < flashSaleList.get(position).quantity) {
                        return;
                    }
                    singleSelected(flashSaleList.get(position).id);
                    flashSaleList.get(position).select = !flashSaleList.get(position).select;
                    flashSaleAdapter.notifyItemChanged(position, "select");
                    if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() > 0 && isSelectAll(flashSaleList)) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else if (canBuyGoodsList.size() > 0 && isSelectAll(canBuyGoodsList) && flashSaleList.size() <= 0) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else if (flashSaleList.size() > 0 && isSelectAll(flashSaleList) && canBuyGoodsList.size() <= 0) {
                        binding.bottomSelect.setSelected(true);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_xuanzhong), null, null, null);
                        allSelected(true);
                    } else {
                        binding.bottomSelect.setSelected(false);
                        binding.bottomSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.chaoshi_gouwuche_weixuanzhong), null, null, null);
                    }
                    calculateAmount();
                } else if (view.getId() == R.id.addLayout) {
                    addOrRemoveGoods(1, position, flashSaleList);
                } else if (view.getId() == R.id.subtractLayout) {
                    addOrRemoveGoods(2, position, flashSaleList);
                } else if (view.getId() == R.id.updateQuantityBtn) {
                    // The dialog states the purchase limit as the item's stockNum. Confirming
                    // calls getStockNum with flashSaleList; cancelling does nothing.
                    new XPopup.Builder(ShoppingCartActivity.this).asCustom(new CustomTextDialog(ShoppingCartActivity.this)
                            .setConfirmText("确定").setConfirmTextColor(R.color.color_02FE71)
                            .setCancelText("取消")
                            .setContent("该商品限购" + flashSaleList.get(position).stockNum + "件，请调整数量后再购买！")
                            .setListener(new CustomTextDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Passing flashSaleList itself lets getStockNum tell which
                                    // adapter to notify if the item turns out to be sold out.
                                    getStockNum(position, flashSaleList);
                                }
                            }, new CustomTextDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })).show();
                }
            }
        });

        goodsAdapter4.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both actions on an under-stock row are gated by the same 1000 ms click check.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.subtractLayout) {
                        //减少商品
                        new XPopup.Builder(ShoppingCartActivity.this).asCustom(new CustomTextDialog(ShoppingCartActivity.this)
                                .setConfirmText("确定").setConfirmTextColor(R.color.color_02FE71)
                                .setCancelText("取消")
                                .setContent("该商品库存不足，请调整数量后再购买！")
                                .setListener(new CustomTextDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming looks up live stock. On success, the cart
                                        // event and refetch adjust the cart to the stock level.
                                        getStockNum(position, underStockList);
                                    }
                                }, new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                    } else if (view.getId() == R.id.addLayout) {
                        //添加商品
                        ToastUtils.show("库存不足");
                    }
                }
            }
        });

        goodsAdapter1.setOnDeleteGoodsListener(new ShoppingCartGoodsAdapter.OnDeleteGoodsListener() {
            @Override
            public void onDelete(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // deleteDialog's second argument picks the list: 1 buyable, 2 not buyable, 3
                    // lost, 5 flash sale, and any other value under-stock.
                    deleteDialog(position, 1);
                }
            }
        });

        flashSaleAdapter.setOnDeleteGoodsListener(new ShoppingCartGoodsAdapter.OnDeleteGoodsListener() {
            @Override
            public void onDelete(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    deleteDialog(position, 5);
                }
            }
        });

        goodsAdapter2.setOnDeleteGoodsListener(new ShoppingCartGoodsAdapter.OnDeleteGoodsListener() {
            @Override
            public void onDelete(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    deleteDialog(position, 2);
                }
            }
        });

        // Any registered child tap on a not-buyable row, which can only be selectLayout, opens the
        // delete dialog.
        goodsAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    deleteDialog(position, 2);
                }
            }
        });

        goodsAdapter3.setOnDeleteGoodsListener(new ShoppingCartGoodsAdapter.OnDeleteGoodsListener() {
            @Override
            public void onDelete(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Lost goods are deleted at once, with no confirmation dialog.
                    deleteSingleGoods(position, 3);
                }
            }
        });

        goodsAdapter4.setOnDeleteGoodsListener(new ShoppingCartGoodsAdapter.OnDeleteGoodsListener() {
            @Override
            public void onDelete(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    deleteDialog(position, 4);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recommended items are added without the double-click gate or a dialog, and each
                // successful add posts a +1 cart event.
                addShoppingCart(null, 1, position, false);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Recommended entries compare their id field, while the cart lists compare
                    // goodsId, since cart rows carry their own cart id in id.
                    if (goodsId == goodsModelList.get(position).id) {
                        finish();
                    } else {
                        Intent intent = new Intent(ShoppingCartActivity.this, SchoolMallGoodsDetailActivity.class);
                        intent.putExtra("goods_id", goodsModelList.get(position).id);
                        startActivity(intent);
                    }
                }
            }
        });

        goodsAdapter1.setOnItemClickGoodsListener(new ShoppingCartGoodsAdapter.OnItemClickGoodsListener() {
            @Override
            public void onClick(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Tapping the goods that opened the cart closes the cart instead of stacking
                    // another detail screen.
                    if (goodsId == canBuyGoodsList.get(position).goodsId) {
                        finish();
                    } else {
                        Intent intent = new Intent(ShoppingCartActivity.this, SchoolMallGoodsDetailActivity.class);
                        intent.putExtra("goods_id", canBuyGoodsList.get(position).goodsId);
                        startActivity(intent);
                    }
                }
            }
        });

        flashSaleAdapter.setOnItemClickGoodsListener(new ShoppingCartGoodsAdapter.OnItemClickGoodsListener() {
            @Override
            public void onClick(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (goodsId == flashSaleList.get(position).goodsId) {
                        finish();
                    } else {
                        Intent intent = new Intent(ShoppingCartActivity.this, SchoolMallGoodsDetailActivity.class);
                        intent.putExtra("goods_id", flashSaleList.get(position).goodsId);
                        startActivity(intent);
                    }
                }
            }
        });

        goodsAdapter4.setOnItemClickGoodsListener(new ShoppingCartGoodsAdapter.OnItemClickGoodsListener() {
            @Override
            public void onClick(View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (goodsId == underStockList.get(position).goodsId) {
                        finish();
                    } else {
                        Intent intent = new Intent(ShoppingCartActivity.this, SchoolMallGoodsDetailActivity.class);
                        intent.putExtra("goods_id", underStockList.get(position).goodsId);
                        startActivity(intent);
                    }
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both the cart and the recommendations. finishRefresh is called
                // only by the cart callback.
                loadData();
            }
        });
    }

    /**
     * Total quantity of the lost goods being cleared. It is kept as a field so the deleteGoods
     * callback can read it.
     */
    int deleteCount = 0;
    /**
     * True when any lost item being cleared has a promotion. It is sent as isSale in the delete
     * event.
     */
    private boolean isSale;

    //加入购物车
    public void addShoppingCart(List<ShoppingCartGoodsModel> shoppingCartGoods, int optType, int position, boolean isAddCart) {
        RequestUpdateShoppingCartModel updateShoppingCartModel = new RequestUpdateShoppingCartModel();
        // isAddCart picks the source: the given cart list when true, or goodsModelList when false,
        // in which case shoppingCartGoods may be null.
        final ShoppingCartGoodsModel cartGoods = isAddCart ? shoppingCartGoods.get(position) : null;
        final SchoolMallGoodsModel goods = isAddCart ? null : goodsModelList.get(position);
        if (isAddCart) {
            // The server receives partnerGoodsId, taken from goodsId for cart items and from id
            // for recommended goods, together with optType.
            updateShoppingCartModel.partnerGoodsId = cartGoods.goodsId;
        } else {
            updateShoppingCartModel.partnerGoodsId = goods.id;
        }
        updateShoppingCartModel.optType = optType;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(updateShoppingCartModel), JSON);

        EasyHttp.post(this).api(new UpdateShoppingCartApi()).body(body)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> result) {
                        super.onSucceed(result);
                        RxUpdateShoppingCartModel rxModel = new RxUpdateShoppingCartModel();
                        rxModel.type = optType;
                        // For an add (optType 1), the response data is stored as the event's
                        // cartId with quantity +1. Any other optType posts -1.
                        if (optType == 1) {
                            rxModel.cartId = result.getData();
                            rxModel.quantity = 1;
                        } else {
                            rxModel.quantity = -1;
                        }
                        if (isAddCart) {
                            rxModel.goodsId = cartGoods.goodsId;
                            rxModel.goodsTitle = cartGoods.title;
                            rxModel.originPrice = cartGoods.price;
                            rxModel.price = cartGoods.realPrice;
                            rxModel.imgCover = cartGoods.imgUrl;
                            rxModel.stockNum = cartGoods.stockNum;
                        } else {
                            rxModel.goodsId = goods.id;
                            rxModel.goodsTitle = goods.commodityTitle;
                            rxModel.originPrice = goods.guidePrice;
                            rxModel.price = goods.commodityPrice;
                            rxModel.imgCover = goods.commodityCover;
                            rxModel.stockNum = goods.stockNum;
                        }
                        // The subscriber in initView then bumps the matching recommended entry's
                        // commodityCart and refetches the cart. Example: a count of 2 becomes 3
                        // after an add.
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void deleteGoods(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // The clear button stays disabled until onEnd of the request, or until the no-items
            // branch re-enables it.
            binding.clearButton.setEnabled(false);
            deleteCount = 0;
            isSale = false;
            List<Integer> goodsIdList = new ArrayList<>();
            List<Integer> cartGoodsId = new ArrayList<>();
            // Every lost item is included, whatever its select flag.
            for (int i = 0; i < loseGoodsList.size(); i++) {
                goodsIdList.add(loseGoodsList.get(i).goodsId);
                cartGoodsId.add(loseGoodsList.get(i).id);
                // Quantities are summed for the event. Example: lost items with quantities 1 and 3
                // give deleteCount 4, posted as -4.
                deleteCount = deleteCount + loseGoodsList.get(i).quantity;
                if (loseGoodsList.get(i).promotion != null && loseGoodsList.get(i).promotion.promotionId != 0) {
                    isSale = true;
                }
            }

            if (cartGoodsId.size() > 0) {
                RequestDeleteShoppingCartGoodsModel deleteShoppingCartGoodsModel = new RequestDeleteShoppingCartGoodsModel();
                deleteShoppingCartGoodsModel.cartGoodsId = cartGoodsId;

                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(deleteShoppingCartGoodsModel), JSON);

                EasyHttp.post(this).api(new DeleteShoppingCartGoodsApi()).body(body)
                        .request(new HttpCallback<MDatas<Object, Object>>(this) {
                            @Override
                            public void onSucceed(MDatas<Object, Object> result) {
                                super.onSucceed(result);
                                ToastUtils.show("删除成功");
                                RxUpdateShoppingCartModel rxModel = new RxUpdateShoppingCartModel();
                                rxModel.type = 3;
                                rxModel.goodsIdList = goodsIdList;
                                rxModel.quantity = -deleteCount;
                                rxModel.isSale = isSale;
                                RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxModel);
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }

                            @Override
                            public void onEnd(Call call) {
                                super.onEnd(call);
                                // onEnd runs after success and failure alike, so the button is
                                // always re-enabled once the request finishes.
                                binding.clearButton.setEnabled(true);
                            }
                        });
            } else {
                binding.clearButton.setEnabled(true);
                // With no lost goods, nothing is sent and a toast asks the user to choose goods to
                // delete.
                ToastUtils.show("请选择需要删除的商品");
            }
        }
    }

    //删除商品弹窗
    public void deleteDialog(int position, int goodsType) {
        // Confirming calls deleteSingleGoods with the same position and list code. Cancelling does
        // nothing.
        new XPopup.Builder(ShoppingCartActivity.this).asCustom(new CustomTextDialog(ShoppingCartActivity.this)
                .setConfirmText("确定").setConfirmTextColor(R.color.color_02FE71)
                .setCancelText("取消")
                .setContent("确认删除该商品吗？")
                .setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteSingleGoods(position, goodsType);
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * Set by deleteSingleGoods when the item being deleted has a promotion, and posted as the
     * event's isSale.
     */
    boolean newPreferential = false;

    public void deleteSingleGoods(int position, int goodsType) {
        int id;
        List<Integer> goodsIdList = new ArrayList<>();
        // Reset on each call, so a value left from an earlier deletion does not carry over.
        newPreferential = false;
        // 1 buyable, 2 not buyable, 3 lost and 5 flash sale. Any other value, including 4, reads
        // underStockList.
        if (goodsType == 1) {
            id = canBuyGoodsList.get(position).id;
            goodsIdList.add(canBuyGoodsList.get(position).goodsId);
            if (canBuyGoodsList.get(position).promotion != null && canBuyGoodsList.get(position).promotion.promotionId != 0) {
                newPreferential = true;
            }
        } else if (goodsType == 2) {
            id = canNotBuyGoodsList.get(position).id;
            goodsIdList.add(canNotBuyGoodsList.get(position).goodsId);
            if (canNotBuyGoodsList.get(position).promotion != null && canNotBuyGoodsList.get(position).promotion.promotionId != 0) {
                newPreferential = true;
            }
        } else if (goodsType == 3) {
            id = loseGoodsList.get(position).id;
            goodsIdList.add(loseGoodsList.get(position).goodsId);
            if (loseGoodsList.get(position).promotion != null && loseGoodsList.get(position).promotion.promotionId != 0) {
                newPreferential = true;
            }
        } else if (goodsType == 5) {
            id = flashSaleList.get(position).id;
            goodsIdList.add(flashSaleList.get(position).goodsId);
            if (flashSaleList.get(position).promotion != null && flashSaleList.get(position).promotion.promotionId != 0) {
                newPreferential = true;
            }
        } else {
            id = underStockList.get(position).id;
            goodsIdList.add(underStockList.get(position).goodsId);
            if (underStockList.get(position).promotion != null && underStockList.get(position).promotion.promotionId != 0) {
                newPreferential = true;
            }
        }

        // The request uses the cart item's id. The goodsId goes into the event so the subscriber
        // can reset that item's recommended count.
        EasyHttp.post(this).api(new DeleteSingleShoppingCartGoodsApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("删除成功");
                        RxUpdateShoppingCartModel rxModel = new RxUpdateShoppingCartModel();
                        rxModel.type = 3;
                        rxModel.goodsIdList = goodsIdList;
                        // The quantity is read from the list at the same position when the
                        // response arrives, not when the request is made.
                        if (goodsType == 1) {
                            rxModel.quantity = -canBuyGoodsList.get(position).quantity;
                        } else if (goodsType == 2) {
                            rxModel.quantity = -canNotBuyGoodsList.get(position).quantity;
                        } else if (goodsType == 3) {
                            rxModel.quantity = -loseGoodsList.get(position).quantity;
                        } else if (goodsType == 5) {
                            rxModel.quantity = -flashSaleList.get(position).quantity;
                        } else {
                            rxModel.quantity = -underStockList.get(position).quantity;
                        }
                        rxModel.isSale = newPreferential;
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //单个商品选择
    public void singleSelected(int id) {
        // The request's result is not used. The local flag is changed by the caller whether or not
        // this call succeeds.
        EasyHttp.post(this).api(new ShoppingCartGoodsSelectedApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //全选和全不选
    public void allSelected(boolean opt) {
        // opt true selects all and false deselects all on the server. The local flags are set by
        // the caller.
        RequestShoppingCartGoodsAllSelectedModel goodsAllSelectedModel = new RequestShoppingCartGoodsAllSelectedModel();
        goodsAllSelectedModel.opt = opt;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(goodsAllSelectedModel), JSON);

        EasyHttp.post(this).api(new ShoppingCartGoodsAllSelectedApi()).body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //查询商品库存
    public void getStockNum(int position, List<ShoppingCartGoodsModel> shoppingCartGoods) {
        // Stock is looked up by the cart item's id.
        EasyHttp.post(this).api(new GoodsStockNumApi(shoppingCartGoods.get(position).id))
                .request(new HttpCallback<MDatas<StockNumModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<StockNumModel, Object> result) {
                        super.onSucceed(result);
                        // Only a success with code 0 updates the item and posts an event.
                        if (result.getCode() == 0) {
                            shoppingCartGoods.get(position).stockNum = result.getData().stockNum;
                            RxUpdateShoppingCartModel rxModel = new RxUpdateShoppingCartModel();
                            rxModel.type = 2;
                            // The event quantity is the change needed to bring the cart down to
                            // stock. Example: quantity 5 with stock 3 posts -2, and the subscriber
                            // adds -2 to the recommended entry before refetching.
                            rxModel.quantity = result.getData().stockNum - shoppingCartGoods.get(position).quantity;
                            rxModel.goodsId = shoppingCartGoods.get(position).goodsId;
                            rxModel.goodsTitle = shoppingCartGoods.get(position).title;
                            rxModel.originPrice = shoppingCartGoods.get(position).price;
                            rxModel.price = shoppingCartGoods.get(position).realPrice;
                            rxModel.imgCover = shoppingCartGoods.get(position).imgUrl;
                            rxModel.stockNum = result.getData().stockNum;
                            RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a ResultException whose data is an MDatas with code 100401 is
                        // handled here. Every other failure goes to the base onFail.
                        if (e instanceof ResultException) {
                            ResultException resultException = ((ResultException) e);
                            if (resultException.getData() instanceof MDatas) {
                                // The toast says the goods are off the shelf or sold out. The item
                                // is marked lost (stock 0, type 3, unselected) and moved without a
                                // refetch.
                                if (((MDatas) resultException.getData()).getCode() == 100401) {
                                    ToastUtils.show("已下架或已售罄");
                                    shoppingCartGoods.get(position).stockNum = 0;
                                    shoppingCartGoods.get(position).type = 3;
                                    shoppingCartGoods.get(position).select = false;
                                    // The item goes to the front of the lost list and is removed
                                    // from its source list. Position must still point at the same
                                    // item.
                                    loseGoodsList.add(0, shoppingCartGoods.get(position));
                                    goodsAdapter3.notifyItemInserted(0);
                                    shoppingCartGoods.remove(position);
                                    // Reference identity picks the adapter. Only flashSaleList and
                                    // underStockList are passed to this method.
                                    if (shoppingCartGoods == flashSaleList) {
                                        flashSaleAdapter.notifyItemRemoved(position);
                                    } else {
                                        goodsAdapter4.notifyItemRemoved(position);
                                    }

                                    // Section visibility follows the same rules as
                                    // getShoppingCartData, since nothing is refetched on this
                                    // path.
                                    if (canBuyGoodsList.size() > 0 || flashSaleList.size() > 0) {
                                        if (canBuyGoodsList.size() <= 0) {
                                            binding.canBuyLayout.setVisibility(View.GONE);
                                        } else {
                                            binding.canBuyLayout.setVisibility(View.VISIBLE);
                                        }
                                        goodsAdapter1.getEmptyLayout().setVisibility(View.GONE);
                                    } else {
                                        binding.canBuyLayout.setVisibility(View.VISIBLE);
                                        goodsAdapter1.getEmptyLayout().setVisibility(View.VISIBLE);
                                    }

                                    if (canNotBuyGoodsList.size() > 0) {
                                        binding.schoolName.setText(canNotBuyGoodsList.get(0).shopName + "门店");
                                        binding.canNotBuyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.canNotBuyLayout.setVisibility(View.GONE);
                                    }

                                    if (loseGoodsList.size() > 0) {
                                        binding.loseGoodsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.loseGoodsLayout.setVisibility(View.GONE);
                                    }
                                    if (underStockList.size() > 0) {
                                        binding.underStockLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.underStockLayout.setVisibility(View.GONE);
                                    }

                                    if (flashSaleList.size() > 0) {
                                        binding.flashSaleLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.flashSaleLayout.setVisibility(View.GONE);
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            countDownTimer = null;
                                        }
                                    }
                                } else {
                                    super.onFail(e);
                                }
                            } else {
                                super.onFail(e);
                            }
                        } else {
                            super.onFail(e);
                        }
                    }
                });
    }

    @Override
    public void onBack(View view) {
        // After an order has been created, MainActivity with index 4 is started before the base
        // back handling runs.
        if (isCreateOrder) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 4);
            startActivity(intent);
        }
        super.onBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled. Key repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCreateOrder) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
            // The activity finishes directly and the event is consumed, so the base back handling
            // does not run.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sums only selected buyable and flash-sale items. The total is what they cost now, and the
     * discount is original price minus that cost.
     */
    public void calculateAmount() {
        // 特惠商品金额
        double specialOfferPrice = 0;
        // 非特惠金额
        double nonSpecialOfferPrice = 0;
        // 普通商品原价金额
        double alreadyDiscountPrice = 0;
        // 闪购购买金额
        double flashSalePrice = 0;
        // 中间金额
        String priceAndCount="";

        for (int i = 0; i < canBuyGoodsList.size(); i++) {
            if (canBuyGoodsList.get(i).select) {
                //特惠套餐计算方式
                if (canBuyGoodsList.get(i).promotion != null && canBuyGoodsList.get(i).promotion.promotionId != 0) {
                    //超出特惠数量的部分
                    int specialOfferCount = canBuyGoodsList.get(i).quantity - canBuyGoodsList.get(i).promotion.quantity;
                    //超出部分按实际价格计算的金额
                    priceAndCount = MathUtils.multiply(String.valueOf(specialOfferCount), String.valueOf(canBuyGoodsList.get(i).realPrice));
                    //特惠部分金额
                    String promotionPrice = MathUtils.multiply(String.valueOf(canBuyGoodsList.get(i).promotion.quantity), canBuyGoodsList.get(i).promotion.value);
                    // For a promoted item, units beyond promotion.quantity cost realPrice and the
                    // promoted units cost promotion.value. Example: quantity 3, promotion quantity
                    // 1, value 5 and realPrice 8 give 2×8 + 1×5 = 21.
                    specialOfferPrice += MathUtils.add(Double.valueOf(priceAndCount), Double.valueOf(promotionPrice));
                } else {
                    // An item without a promotion costs realPrice × quantity.
                    nonSpecialOfferPrice += MathUtils.multiply(Double.valueOf(canBuyGoodsList.get(i).realPrice), Double.valueOf(String.valueOf(canBuyGoodsList.get(i).quantity)));
                }

                // Original cost uses price × quantity for every selected buyable item. Example:
                // price 10 with quantity 3 gives 30.
                alreadyDiscountPrice += MathUtils.multiply(canBuyGoodsList.get(i).price, Double.valueOf(canBuyGoodsList.get(i).quantity));
            }
        }

        double flashSaleOriginalPrice = 0;
        for (int i = 0; i < flashSaleList.size(); i++) {
            if (flashSaleList.get(i).select) {
                // Flash-sale items add realPrice × quantity to flashSalePrice and price × quantity
                // to their own original total.
                flashSalePrice += MathUtils.multiply(Double.valueOf(flashSaleList.get(i).realPrice), Double.valueOf(String.valueOf(flashSaleList.get(i).quantity)));
                flashSaleOriginalPrice += MathUtils.multiply(flashSaleList.get(i).price, Double.valueOf(flashSaleList.get(i).quantity));
            }
        }
        // The promoted and regular buyable sums are combined and formatted before the flash-sale
        // amount is added.
        priceAndCount = MathUtils.add(String.valueOf(specialOfferPrice), String.valueOf(nonSpecialOfferPrice));
        priceAndCount = MathUtils.formatToNumber(new BigDecimal(priceAndCount));
        // The total shown and passed to checkout is the buyable sum plus the flash-sale amount.
        totalAmount = MathUtils.add(priceAndCount, String.valueOf(flashSalePrice));
        totalAmount = MathUtils.formatToNumber(new BigDecimal(totalAmount));
        setSpannableString("¥ ", totalAmount, binding.totalAmount);
        // The discount is the buyable original minus the buyable cost, plus the flash original
        // minus the flash cost. Example: 30 − 21 = 9 for buyable goods, plus 0 with no flash
        // items, gives 9.
        discountAmount = MathUtils.add(MathUtils.subtract(String.valueOf(alreadyDiscountPrice), MathUtils.add(String.valueOf(specialOfferPrice), String.valueOf(nonSpecialOfferPrice))), MathUtils.subtract(String.valueOf(flashSaleOriginalPrice), String.valueOf(flashSalePrice)));
        // The text prefix says "already discounted".
        binding.discountAmount.setText("已优惠：¥" + MathUtils.formatToNumber(new BigDecimal(discountAmount)));
    }

    /**
     * Renders prefix + price with three text sizes. It assumes price ends in two decimal digits.
     */
    private void setSpannableString(String prefix, String price, TextView textView) {
        textView.setText("");
        SpannableString formattedSpannableString = new SpannableString(prefix + price);
        ForegroundColorSpan formatForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        // The prefix is drawn at 10 dp.
        formattedSpannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, prefix.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        formattedSpannableString.setSpan(formatForegroundColorSpan, 0, prefix.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan priceForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        // The middle is drawn at 22 dp and the last two characters at 14 dp. Example: "¥ 12.50"
        // has 7 chars, so "¥ " is 0–2, "12." is 2–5 and "50" is 5–7.
        formattedSpannableString.setSpan(new AbsoluteSizeSpan(22, true), prefix.length(), formattedSpannableString.length() - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        formattedSpannableString.setSpan(new AbsoluteSizeSpan(14, true), formattedSpannableString.length() - 2, formattedSpannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same color covers the price as covers the prefix.
        formattedSpannableString.setSpan(priceForegroundColorSpan, prefix.length(), prefix.length() + price.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(formattedSpannableString);
    }

    /**
     * Returns true when every item is selected, skipping unselected items whose stockNum is below
     * their quantity. An empty list gives true. Example: one selected item plus an unselected one
     * with stock 1 and quantity 2 gives true.
     */
    public boolean isSelectAll(List<ShoppingCartGoodsModel> goodsList) {
        boolean isSelectAll = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (!goodsList.get(i).select) {
                if (goodsList.get(i).stockNum >= goodsList.get(i).quantity) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        return isSelectAll;
    }

    /**
     * Index of the first buyable item with this goodsId, or -1.
     */
    public int isAlreadyExistedCanBuy(int goodsId) {
        for (int i = 0; i < canBuyGoodsList.size(); i++) {
            if (canBuyGoodsList.get(i).goodsId == goodsId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first under-stock item with this goodsId, or -1.
     */
    public int isAlreadyExistUnderStockList(int goodsId) {
        for (int i = 0; i < underStockList.size(); i++) {
            if (underStockList.get(i).goodsId == goodsId) {
                return i;
            }
        }
        return -1;
    }

    //闪购倒计时
    public void countdown(long time) {
        // Any running timer is cancelled first, so each cart refetch inside the window restarts
        // the countdown from the new span.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            // The timer ticks every 1000 ms, and each tick writes hours, minutes and seconds
            // through DateUtil.
            countDownTimer = new CountDownTimer(time, 1000) {
                public void onTick(long millisUntilFinished) {
                    DateUtil.liveDescCountTime(millisUntilFinished, null, binding.hour, binding.min, binding.seconds);
                }

                public void onFinish() {
                    binding.hour.setText("00");
                    binding.min.setText("00");
                    binding.seconds.setText("00");
                    // When the window ends, the cart and recommendations are refetched. A new
                    // countdown starts only if the server time still falls inside the window.
                    loadData();
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops cart events from reaching this destroyed screen.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The result launcher is unregistered when the activity is destroyed.
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
