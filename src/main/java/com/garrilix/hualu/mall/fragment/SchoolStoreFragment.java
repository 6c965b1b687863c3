/*
 * Builds and drives the school store tab of the mall. One store-home response reaches
 * setStoreData, which puts the store id into the shared HTTP headers, fills the store name,
 * categories, banners, newcomer goods and cart badge, asks for the flash sale when the store runs
 * one, and then rebuilds or refreshes the goods tabs. tabList and goodsFragments are parallel
 * lists indexed by pager position, and the two tab rows and the ViewPager2 are kept on the same
 * position through one shared tab listener and selectTab. Goods pages report their scrolling back
 * here, which slides the floating cart aside. setStoreData uses the adapters that initView
 * creates, so initView has to run before any response arrives.
 */
package com.garrilix.hualu.mall.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.FragmentSchoolStoreBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.activity.CouponsManagementActivity;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.garrilix.hualu.mall.activity.MallOrderManagementActivity;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.mall.activity.SchoolMapActivity;
import com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity;
import com.garrilix.hualu.mall.activity.ShoppingCartActivity;
import com.garrilix.hualu.mall.adapter.NewPreferentialGoodsAdapter;
import com.garrilix.hualu.mall.adapter.StoreHomeFlashSaleAdapter;
import com.garrilix.hualu.mall.api.HomeFlashSaleApi;
import com.garrilix.hualu.mall.api.HomeSchoolMallApi;
import com.garrilix.hualu.mall.model.HomeFlashSaleModel;
import com.garrilix.hualu.mall.model.HomeSchoolMallModel;
import com.garrilix.hualu.mall.model.RequestSelectStoresModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Main tab 4, the school store: the chosen store (school) with its hours, banners, five goods
 * categories, the newcomer goods, the flash sale with its countdown, and a tab per goods type whose
 * page is an AllGoodsFragment. The floating cart shows the cart count, kept in step through RxBus
 * code 32. The store choice goes through SchoolMapActivity; the chosen store id is the global
 * "schoolId" header that the cart, address and order screens read.
 */
public class SchoolStoreFragment extends BaseDarkStatusFragment {

    /**
     * Set in initContentView. The bus consumer and the scroll handler check it for null before
     * they touch any view.
     */
    private FragmentSchoolStoreBinding binding;

    /**
     * The last successful store-home response, or null before the first one.
     * updateFlashSaleVisibility, selectAddress and newly created goods pages read it.
     */
    private HomeSchoolMallModel schoolMallModel;

    /**
     * The five categories behind classification1..5, in the same numbering.
     */
    private final List<HomeSchoolMallModel.GoodsCategory> categoryList = new ArrayList<>();

    /**
     * One tab and one AllGoodsFragment per entry; the first is "全部" with type id 0.
     */
    private final List<HomeSchoolMallModel.GoodsCategory> tabList = new ArrayList<>();
    /**
     * Same size and order as tabList. The pager adapter reads this list directly, so it may change
     * only together with notifyDataSetChanged, as setTabs does.
     */
    private final List<AllGoodsFragment> goodsFragments = new ArrayList<>();

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<HomeSchoolMallModel.CoupleGoods> newGoodsList = new ArrayList<>();
    private NewPreferentialGoodsAdapter newGoodsAdapter;

    /**
     * Also shared with its adapter. startFlashSaleCountdown can empty it when the slot has already
     * ended.
     */
    private final List<HomeFlashSaleModel.FlashSaleGoods> flashSaleList = new ArrayList<>();
    private StoreHomeFlashSaleAdapter flashSaleAdapter;
    /**
     * At most one timer runs. Each new countdown cancels the old one, and it is also cancelled
     * when the store has no discount and in onDestroyView.
     */
    private CountDownTimer countDownTimer;

    /**
     * Cart total shown on the badge. It starts from the store data and changes by each event's
     * quantity.
     */
    private int shoppingCartNum;

    /**
     * The cart-change subscription. It is made in initView and disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Used only by selectAddress. Its result reloads the page.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Current offset of the app bar; 0 means fully expanded, which is when the header may stretch.
     */
    private int appBarOffset;

    /**
     * True while the floating cart is slid out; see onGoodsScrollStateChanged.
     */
    private boolean isRight;
    /**
     * The pending slide-back task. It is kept so that a new scroll can cancel it before it runs.
     */
    private Runnable runnable;
    /**
     * Bound to the main looper, so the delayed slide-back runs on the UI thread where it may
     * animate views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The fragment takes no arguments; all its state comes from loadData.
     */
    public static SchoolStoreFragment getInstance() {
        return new SchoolStoreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the fragment starts, as the result API requires.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // SchoolMapActivity has already put the new store into the schoolId
                        // header, so a reload shows that store.
                        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                            loadData();
                        }
                    }
                });
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the root is returned to the caller instead of being added
        // here. setViewModel(this) gives the layout access to this fragment's public click
        // methods.
        binding = FragmentSchoolStoreBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Both lists scroll horizontally and share their backing lists with their adapters.
        binding.newRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        newGoodsAdapter = new NewPreferentialGoodsAdapter(newGoodsList);
        binding.newRecyclerView.setAdapter(newGoodsAdapter);

        binding.flashSaleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        flashSaleAdapter = new StoreHomeFlashSaleAdapter(flashSaleList);
        binding.flashSaleRecyclerView.setAdapter(flashSaleAdapter);

        // These sections stay hidden until data shows them. setStoreData,
        // updateFlashSaleVisibility and updateCartCount decide their later state.
        binding.coupleGoodsLayout.setVisibility(View.GONE);
        binding.flashSaleLayout.setVisibility(View.GONE);
        binding.closeStoreLayout.setVisibility(View.GONE);
        binding.floatTop.setVisibility(View.GONE);
        binding.cartCount.setVisibility(View.GONE);

        initBanner();

        // The adapter has no list of its own. Every call reads goodsFragments, so its item count
        // is 0 until the first setTabs call.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already prepared in goodsFragments instead of creating one.
                // That is why the lifecycle callback can find a page's tab by its index in that
                // list.
                return goodsFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return goodsFragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Pages are rebuilt when the store's types change, so the id follows the
                // fragment and not only the position.
                return System.identityHashCode(goodsFragments.get(position));
            }

            // Must match getItemId. After setTabs replaces the list, the old fragments' hashes are
            // no longer found here, and the adapter drops those pages.
            @Override
            public boolean containsItem(long itemId) {
                for (AllGoodsFragment fragment : goodsFragments) {
                    if (System.identityHashCode(fragment) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        });

        // A goods page loads its type once its view exists; AllGoodsFragment does not load by
        // itself.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof AllGoodsFragment) {
                    // The index is -1 for a fragment that is no longer in the current list, for
                    // example a page from a set that setTabs has just replaced. Such a page gets
                    // no listener and no load.
                    int index = goodsFragments.indexOf(f);
                    if (index >= 0) {
                        AllGoodsFragment fragment = (AllGoodsFragment) f;
                        fragment.setOnRecyclerScrollListener(new AllGoodsFragment.OnRecyclerScrollListener() {
                            @Override
                            public void onScrollStateChanged(View recyclerView, int newState) {
                                onGoodsScrollStateChanged(newState);
                            }
                        });
                        // Before the first response there is no store, so the margin is skipped
                        // here. setStoreData's loop applies it later to pages that already have
                        // views.
                        if (schoolMallModel != null && schoolMallModel.school != null) {
                            fragment.setMarginBottom(schoolMallModel);
                        }
                        // The page loads the type id at the same index. Position 0 is the "全部"
                        // entry, so it loads with id 0.
                        fragment.onRefresh(tabList.get(index).id);
                    }
                }
            }
        }, false);

        // One listener serves both tab rows. Changing the page fires onPageSelected, which calls
        // selectTab so that the other row follows.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Without this check, selecting a tab could set the page again while the page
                // callback is selecting tabs. With it, the round trip stops at the first equal
                // position.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    // false switches the page at once, with no smooth scroll.
                    binding.viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabListener);
        binding.floatTab.addOnTabSelectedListener(tabListener);

        // Retry zeroes requestCount so the full-page loading state shows again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                loadData();
            }
        });

        // Bus code 32 carries every cart change made in the mall screens; removals carry a
        // negative quantity.
        if (subscribe != null && !subscribe.isDisposed()) {
            // If initView runs again for a new view, the old subscription is dropped first, so
            // each event is counted only once.
            subscribe.dispose();
        }
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class)
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel event) throws Exception {
                        // Keeps a running total. For example, a badge of 3 with an event of +2
                        // becomes 5, and then an event of -1 makes it 4. The total can go below
                        // zero, and updateCartCount then hides the badge.
                        shoppingCartNum += event.quantity;
                        // Events can arrive when no view exists. The count still changes, but the
                        // badge is left alone.
                        if (binding != null) {
                            updateCartCount();
                        }
                    }
                });
    }

    /**
     * The store data comes first; the flash sale is asked for only when the store runs one.
     */
    @Override
    public void loadData() {
        getStoreData();
    }

    /**
     * Store home data for the store in the schoolId header; 0 lets the server take the store the
     * user chose last, else the user's own school.
     */
    public void getStoreData() {
        RequestSelectStoresModel model = new RequestSelectStoresModel();
        // Reads back the header that setStoreData writes, so a reload asks for the store that was
        // last shown.
        String schoolId = EasyConfig.getInstance().getHeaders().get("schoolId");
        // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty check is what
        // keeps parseInt from getting "". A missing or non-numeric header leaves model.schoolId
        // unset.
        if (schoolId != null && TextUtils.isDigitsOnly(schoolId) && !schoolId.isEmpty()) {
            model.schoolId = Integer.parseInt(schoolId);
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The body is the model as JSON, and carries only schoolId.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new HomeSchoolMallApi())
                .body(body)
                .request(new HttpCallback<MDatas<HomeSchoolMallModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<HomeSchoolMallModel, Object> result) {
                        super.onSucceed(result);
                        // A non-zero code or null data changes nothing, so the page keeps showing
                        // the previous store's data.
                        if (result.getCode() == 0 && result.getData() != null) {
                            setStoreData(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left entirely to the base callback.
                        super.onFail(e);
                    }
                });
    }

    private void setStoreData(HomeSchoolMallModel model) {
        // Saved before any view update, so updateFlashSaleVisibility and goods pages created later
        // see this response.
        schoolMallModel = model;
        if (model.school != null) {
            // The store id goes into the global header first, so every mall request made after
            // this (cart, addresses, orders, goods) is for this store.
            EasyConfig.getInstance().addHeader("schoolId", String.valueOf(model.school.id));
            binding.school.setText(model.school.schoolName);
            // The store is open only when both flags are true. When it is not, the tip picks its
            // text: onOff false gives the paused text, and onOff true with business false gives
            // the closed text with startTime and endTime joined by a dash.
            boolean open = model.school.onOff && model.school.business;
            binding.closeStoreLayout.setVisibility(open ? View.GONE : View.VISIBLE);
            // The floating cart is shown only while the store is open.
            binding.floatCartLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.deliveryTip.setText(!model.school.onOff ? "门店暂停营业"
                    : "门店已打烊，营业时间 " + model.school.startTime + "-" + model.school.endTime);
            // Pages that already have a view get the new margin now. Pages created later get it in
            // the lifecycle callback.
            for (AllGoodsFragment fragment : goodsFragments) {
                if (fragment.getView() != null) {
                    fragment.setMarginBottom(model);
                }
            }
        }

        // Categories: up to five, hidden where the store has fewer.
        categoryList.clear();
        if (model.oneType != null) {
            categoryList.addAll(model.oneType);
        }
        LinearLayout[] categoryViews = {binding.classification1, binding.classification2, binding.classification3,
                binding.classification4, binding.classification5};
        TextView[] categoryTexts = {binding.tvGoodsCategory1, binding.tvGoodsCategory2, binding.tvGoodsCategory3,
                binding.tvGoodsCategory4, binding.tvGoodsCategory5};
        // For example, with three categories, slots 1 to 3 show their names and slots 4 and 5
        // become INVISIBLE. INVISIBLE keeps their space, so the first three stay where they are.
        for (int i = 0; i < categoryViews.length; i++) {
            if (i < categoryList.size()) {
                categoryViews[i].setVisibility(View.VISIBLE);
                categoryTexts[i].setText(categoryList.get(i).name);
            } else {
                categoryViews[i].setVisibility(View.INVISIBLE);
            }
        }
        binding.classLayout.setVisibility(categoryList.isEmpty() ? View.GONE : View.VISIBLE);

        // Copied into a new list so that a null bannerList becomes an empty one for refreshData.
        List<HomeSchoolMallModel.StoreBannerModel> banners = new ArrayList<>();
        if (model.bannerList != null) {
            banners.addAll(model.bannerList);
        }
        binding.bannerImgView.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        binding.bannerImgView.refreshData(banners);

        // Newcomer goods show only to a new user while the newcomer offer runs.
        newGoodsList.clear();
        if (model.newCommodityList != null) {
            newGoodsList.addAll(model.newCommodityList);
        }
        // Notified even when the section stays hidden, so the adapter always matches the list.
        newGoodsAdapter.notifyDataSetChanged();
        // All three must hold. An old user, an offer that is not running, or an empty list hides
        // the whole section.
        binding.coupleGoodsLayout.setVisibility(model.newcomerVolume && model.isNewUser && !newGoodsList.isEmpty() ? View.VISIBLE : View.GONE);

        // Each load resets the count to the server's number, replacing any changes added up from
        // bus events before it.
        shoppingCartNum = model.shoppingCarCount;
        updateCartCount();
        // With a discount, the list is filled later by the request. Without one, the timer is
        // stopped and the list is emptied at once, so the section hides below.
        if (model.discount) {
            getFlashSaleData();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            flashSaleList.clear();
            flashSaleAdapter.notifyDataSetChanged();
        }
        // Runs now and again when the flash-sale response arrives. Until then, whatever list is
        // present decides.
        updateFlashSaleVisibility();
        // Tabs come last, so new goods pages see this response in schoolMallModel.
        setTabs(model.twoType);
    }

    /**
     * Rebuilds the tabs and goods pages when the store's types change; otherwise reloads the page
     * on screen.
     */
    private void setTabs(List<HomeSchoolMallModel.GoodsCategory> types) {
        List<HomeSchoolMallModel.GoodsCategory> newTabs = new ArrayList<>();
        // The built-in first tab, with id 0, is always present even when the store has no types.
        HomeSchoolMallModel.GoodsCategory all = new HomeSchoolMallModel.GoodsCategory();
        all.id = 0;
        all.name = "全部";
        newTabs.add(all);
        if (types != null) {
            newTabs.addAll(types);
        }
        // Only ids are compared, position by position. For example, [0,5,7] against [0,5,7] is the
        // same, but [0,7,5] rebuilds. A type renamed under the same id keeps its old tab text.
        boolean same = newTabs.size() == tabList.size();
        for (int i = 0; same && i < newTabs.size(); i++) {
            same = newTabs.get(i).id == tabList.get(i).id;
        }
        if (same) {
            // Only the page on screen is refreshed. Other pages load when their views are created
            // again.
            int current = binding.viewPager.getCurrentItem();
            if (current < goodsFragments.size() && goodsFragments.get(current).getView() != null) {
                goodsFragments.get(current).onRefresh(tabList.get(current).id);
            }
            return;
        }
        tabList.clear();
        tabList.addAll(newTabs);
        goodsFragments.clear();
        binding.tabLayout.removeAllTabs();
        binding.floatTab.removeAllTabs();
        for (HomeSchoolMallModel.GoodsCategory tab : tabList) {
            // New instances each time give new identity hashes, so the pager adapter throws away
            // every old page.
            goodsFragments.add(AllGoodsFragment.getInstance());
            // false keeps each added tab unselected, so the listener does not fire once per tab.
            // selectTab(0) makes the single selection at the end.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.name), false);
            binding.floatTab.addTab(binding.floatTab.newTab().setText(tab.name), false);
        }
        // Notified before setCurrentItem, so the pager already knows the new item count.
        binding.viewPager.getAdapter().notifyDataSetChanged();
        binding.viewPager.setCurrentItem(0, false);
        selectTab(0);
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        // Selecting only unselected tabs stops the shared listener from firing again for a tab
        // that is already current.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        TabLayout.Tab floatTab = binding.floatTab.getTabAt(position);
        if (floatTab != null && !floatTab.isSelected()) {
            floatTab.select();
        }
    }

    /**
     * The current flash-sale slot and its goods.
     */
    public void getFlashSaleData() {
        // Takes no body. The server decides the slot.
        EasyHttp.post(this)
                .api(new HomeFlashSaleApi())
                .request(new HttpCallback<MDatas<HomeFlashSaleModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<HomeFlashSaleModel, Object> result) {
                        super.onSucceed(result);
                        // Cleared before the result is checked, so a failed code or missing list
                        // leaves the section empty and hidden.
                        flashSaleList.clear();
                        if (result.getCode() == 0 && result.getData() != null && result.getData().listZxhCycleCommodityDao != null) {
                            flashSaleList.addAll(result.getData().listZxhCycleCommodityDao);
                            // A countdown starts only when the response has goods.
                            startFlashSaleCountdown(result.getData());
                        }
                        flashSaleAdapter.notifyDataSetChanged();
                        updateFlashSaleVisibility();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Before the slot starts the countdown runs to its start ("距开始"), during it to its end
     * ("距结束"); when it reaches zero the slot is asked for again.
     */
    private void startFlashSaleCountdown(HomeFlashSaleModel model) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Both times are parsed to the minute with the pattern "yyyy-MM-dd HH:mm".
        long start = DateUtil.getTimeStemp(model.startTime, "yyyy-MM-dd HH:mm");
        long end = DateUtil.getTimeStemp(model.emdTime, "yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        long left;
        // For example, with start 10:00 and end 12:00: at 09:30 the text is "距开始" and 30 minutes
        // remain; at 11:00 it is "距结束" with 60 minutes left; at 12:30 the slot has passed.
        if (now < start) {
            binding.flashSaleText.setText("距开始");
            left = start - now;
        } else if (now <= end) {
            binding.flashSaleText.setText("距结束");
            left = end - now;
        } else {
            // The slot is over: nothing to count down to, and nothing to sell.
            flashSaleList.clear();
            // No timer is made. The caller then notifies the adapter and hides the section,
            // because the list is now empty.
            return;
        }
        // Fills the hour, minute and second views at once with the full remaining time.
        DateUtil.liveDescCountTime(left, null, binding.hour, binding.min, binding.seconds);
        // Ticks every 1000 ms and redraws the same three views with the time still left.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DateUtil.liveDescCountTime(millisUntilFinished, null, binding.hour, binding.min, binding.seconds);
            }

            @Override
            public void onFinish() {
                // The next state comes from the server. For example, when "距开始" reaches zero, the
                // new response finds the current time between start and end and counts down to the
                // end.
                getFlashSaleData();
            }
        }.start();
    }

    private void updateFlashSaleVisibility() {
        // The section shows only if a store is loaded, that store has a discount, and there are
        // goods in the list.
        boolean show = schoolMallModel != null && schoolMallModel.discount && !flashSaleList.isEmpty();
        binding.flashSaleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Badge: hidden at 0, "99+" above 99.
     */
    private void updateCartCount() {
        // For example, 0 or a negative count hides the badge, 42 shows "42", and 100 shows "99+".
        if (shoppingCartNum <= 0) {
            binding.cartCount.setVisibility(View.GONE);
        } else {
            binding.cartCount.setVisibility(View.VISIBLE);
            binding.cartCount.setText(shoppingCartNum > 99 ? "99+" : String.valueOf(shoppingCartNum));
        }
    }

    private void initBanner() {
        binding.bannerImgView
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(new StoreBannerAdapter())
                .setIndicatorVisibility(View.VISIBLE)
                .setRoundCorner(BGAQRCodeUtil.dp2px(getContext(), 8))
                .setOnPageClickListener(new com.zhpan.bannerview.BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Reads the banner's current data, and the position is checked against it
                        // before the cast.
                        List<?> data = binding.bannerImgView.getData();
                        if (position < data.size()) {
                            HomeSchoolMallModel.StoreBannerModel banner = (HomeSchoolMallModel.StoreBannerModel) data.get(position);
                            // A banner without a url does nothing when tapped.
                            if (!TextUtils.isEmpty(banner.url)) {
                                openWeb(banner.url, banner.bannerName);
                            }
                        }
                    }
                })
                .setCanLoop(true)
                .setAutoPlay(true)
                .create();
    }

    private void openWeb(String url, String title) {
        // The web screen gets url and title extras; a null title is sent as an empty string.
        Intent intent = new Intent(getLifecycleActivity(), BaseStatusWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title == null ? "" : title);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
                appBarOffset = verticalOffset;
            }
        });

        // Pulling the expanded page down stretches the header; a long enough pull reloads.
        binding.flexLayout.setHeader(binding.ivScale)
                .setReadyListener(new com.garrilix.hualu.mall.flexible.FlexibleLayout.OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        // The stretch is allowed only when the app bar is fully expanded, so a
                        // pull in a collapsed page does not stretch the header.
                        return appBarOffset == 0;
                    }
                })
                .setOnRefreshListener(new com.garrilix.hualu.mall.flexible.FlexibleLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadData();
                    }
                });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves both tab rows to the same position.
                selectTab(position);
            }
        });

        newGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click goes on only when XClickUtil.isFastDoubleClick returns true for this
                // view within 1000 ms. Every click method here uses the same check.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    openGoods(newGoodsList.get(position).id);
                }
            }
        });

        flashSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    openGoods(flashSaleList.get(position).id);
                }
            }
        });
    }

    private void openGoods(int goodsId) {
        Intent intent = new Intent(getLifecycleActivity(), SchoolMallGoodsDetailActivity.class);
        // The detail screen receives only the goods id, under "goods_id".
        intent.putExtra("goods_id", goodsId);
        startActivity(intent);
    }

    /**
     * While the goods list scrolls, the floating cart slides 43dp out and fades; 1.4 s after it
     * stops the cart comes back.
     */
    private void onGoodsScrollStateChanged(int newState) {
        // Scroll events can come from a page after this fragment's view is gone.
        if (binding == null) {
            return;
        }
        // Each idle state schedules a return 1400 ms later. Any other state cancels a pending
        // return and slides the cart out.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (isRight && binding != null) {
                        isRight = false;
                        slideCart(BGAQRCodeUtil.dp2px(getContext(), 43), 0, 0.5f, 1f);
                    }
                }
            };
            handler.postDelayed(runnable, 1400);
        } else {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // isRight makes the slide-out play only once per scroll, even when the state changes
            // from dragging to settling.
            if (!isRight) {
                isRight = true;
                // Moves the cart from 0 to 43dp and fades its alpha from 1 to 0.5. The return
                // plays the reverse.
                slideCart(0, BGAQRCodeUtil.dp2px(getContext(), 43), 1f, 0.5f);
            }
        }
    }

    /**
     * Translation and alpha run together for 300 ms on floatCartLayout.
     */
    private void slideCart(float fromX, float toX, float fromAlpha, float toAlpha) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.floatCartLayout, "translationX", fromX, toX),
                ObjectAnimator.ofFloat(binding.floatCartLayout, "alpha", fromAlpha, toAlpha));
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * 选择门店: opens the store map with the current store; a new choice reloads this page.
     */
    public void selectAddress(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            Intent intent = new Intent(getLifecycleActivity(), SchoolMapActivity.class);
            // Opens the map in update mode. Its result comes to the launcher set up in onCreate.
            intent.putExtra(SchoolMapActivity.IS_UPDATE, true);
            // Before the first load there is no store, so no id is sent.
            if (schoolMallModel != null && schoolMallModel.school != null) {
                intent.putExtra(SchoolMapActivity.SCHOOL_ID, schoolMallModel.school.id);
            }
            launcher.launch(intent);
        }
    }

    /**
     * 我的优惠券
     */
    public void coupons(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // Opens coupon management, with no extras.
            startActivity(new Intent(getLifecycleActivity(), CouponsManagementActivity.class));
        }
    }

    public void shoppingCart(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // The cart screen gets no count. The badge here follows the cart through bus events.
            startActivity(new Intent(getLifecycleActivity(), ShoppingCartActivity.class));
        }
    }

    public void searchGoods(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // Opens search history, with no extras.
            startActivity(new Intent(getLifecycleActivity(), SearchGoodsHistoryActivity.class));
        }
    }

    /**
     * One handler for classification1..5; the view tells which category was tapped.
     */
    public void goodsCategory(View view) {
        if (!XClickUtil.isFastDoubleClick(view, 1000)) {
            return;
        }
        View[] categoryViews = {binding.classification1, binding.classification2, binding.classification3,
                binding.classification4, binding.classification5};
        for (int i = 0; i < categoryViews.length; i++) {
            // The tapped view is matched by identity. A slot past the end of categoryList is
            // INVISIBLE and is ignored.
            if (categoryViews[i] == view && i < categoryList.size()) {
                Intent intent = new Intent(getLifecycleActivity(), GoodsCategoryActivity.class);
                intent.putExtra("categoryTitleId", categoryList.get(i).id);
                // The current badge count goes along, together with the tapped category's id.
                intent.putExtra("shoppingCartNum", shoppingCartNum);
                startActivity(intent);
                return;
            }
        }
    }

    /**
     * 限时抢购: the flash-sale page is a web page.
     */
    public void flashSale(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // The token is split on spaces and the last part is used. For example, "Bearer abc"
            // gives "abc", a token with no space is used whole, and a null token gives an empty
            // string.
            String[] token = GlobalUtil.getToken() == null ? new String[]{""} : GlobalUtil.getToken().split(" ");
            // The query is built by plain concatenation and opens with an empty title.
            openWeb(WebUrlUtil.getFlashSaleGoodsHtml() + "?type=2&app=1&token=" + token[token.length - 1], "");
        }
    }

    /**
     * 我的订单
     */
    public void orderManagement(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // Opens mall order management, with no extras.
            startActivity(new Intent(getLifecycleActivity(), MallOrderManagementActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the slide-back task and the timer write to views of this binding, so they stop when
        // the view is torn down.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The bus subscription outlives the view and is dropped only here.
        super.onDestroy();
        // Stops bus events from reaching the views of a destroyed page.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Each banner page loads imgUrl with Glide, showing color_EEEEEE while loading and on error.
     */
    public class StoreBannerAdapter extends BaseBannerAdapter<HomeSchoolMallModel.StoreBannerModel> {
        @Override
        protected void bindData(BaseViewHolder<HomeSchoolMallModel.StoreBannerModel> holder, HomeSchoolMallModel.StoreBannerModel data, int position, int pageSize) {
            ImageView bannerImg = holder.findViewById(R.id.bannerImgView);
            // Glide is bound to this fragment, so the image requests follow the fragment's
            // lifecycle.
            Glide.with(SchoolStoreFragment.this)
                    .load(data.imgUrl)
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                    .into(bannerImg);
        }

        @Override
        public int getLayoutId(int viewType) {
            // Each page inflates item_banner, which holds the bannerImgView that bindData looks
            // up.
            return R.layout.item_banner;
        }
    }
}
