/*
 * Shows one school-mall product: initView reads the goods id from the intent and sets up the
 * recommended grid, a square banner and a detail-image list, and loadData fetches the detail,
 * which initData spreads over the views. Each cart change goes through addShoppingCart, whose
 * success only posts an RxBus UPDATE_SHOPPING_CART event; the subscription made in initView
 * consumes that event (and events from elsewhere) to update counts and buttons, so the screen
 * changes through the bus rather than directly. Flash-sale goods run a CountDownTimer that moves
 * isActivityType from 0 (not started) to 1 (running) to 2 (ended), and addOrRemoveGoods refuses
 * changes outside state 1. loadData needs initView to have run first, and onDestroy disposes the
 * subscription and cancels the timer.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySchoolMallGoodsDetailBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.RecommendGoodsAdapter;
import com.garrilix.hualu.mall.adapter.SchoolMallGoodsDetailImageAdapter;
import com.garrilix.hualu.mall.api.SchoolMallGoodsDetailApi;
import com.garrilix.hualu.mall.api.UpdateShoppingCartApi;
import com.garrilix.hualu.mall.model.RequestUpdateShoppingCartModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsDetailModel;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.ExStaggeredGridLayoutManager;
import com.garrilix.hualu.view.ShareDialog;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchoolMallGoodsDetailActivity extends BaseDarkUiActivity {
    /**
     * Intent extra key for the product to show; initView reads it with a default of 0.
     */
    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_SHOPPINGCART_QUANTITY = "goodsShoppingCartQuantity";
    private ActivitySchoolMallGoodsDetailBinding binding;
    /**
     * Set once from the intent in initView; the detail request, the RxBus handler and the
     * navigation rules all compare against it.
     */
    private int currentGoodsId;
    /**
     * Id of the detail page that opened this one (0 if none), read from the "lastGoodsId" extra.
     * Tapping that product in the grid finishes this page instead of stacking another copy.
     */
    private int lastGoodsId;
    /**
     * Replaced in initData by the model's detailsImgList, which is then handed to imageAdapter
     * with setList.
     */
    private List<SchoolMallGoodsDetailModel.ImageModel> detailImgList = new ArrayList<>();
    /**
     * Rows of the recommended grid, passed to mAdapter's constructor. initData clears and refills
     * this same list rather than reassigning it, and the RxBus handler and click listeners index
     * it by adapter position.
     */
    private List<SchoolMallGoodsModel> goodsModelList = new ArrayList<>();
    private ExStaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecommendGoodsAdapter mAdapter;
    private SchoolMallGoodsDetailImageAdapter imageAdapter;
    /**
     * Null until the first detail response with code 0 arrives. The RxBus handler, showShare,
     * callCustomer and addOrRemoveGoods all check for null first, while initData dereferences it
     * directly.
     */
    private SchoolMallGoodsDetailModel goodsDetailModel;

    /**
     * Row index of the last cart-icon tap in the recommended grid.
     */
    private int mPosition;

    /**
     * At most one timer is kept; countdown cancels the previous one before starting the next, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private Disposable subscribe;

    /**
     * Each is parsed from a time-of-day string, so initData and countdown use only their order and
     * their differences.
     */
    long todayMillisecond, startMillisecond, endMillisecond;
    /**
     * Flash-sale phase: 0 before start, 1 while running, 2 after the end. It keeps its default of
     * 0 for goods that are not flash-sale, but every check of it is guarded by isQuota.
     */
    private int isActivityType;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySchoolMallGoodsDetailBinding.inflate(inflater, container, false);
        // Hands this activity to the layout's binding; shoppingCart, callCustomer and
        // addOrRemoveGoods take a View and have no caller inside this class.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("商品详情");
        // Both extras fall back to 0 when missing, so a page opened without GOODS_ID requests
        // goods id 0.
        lastGoodsId = getIntent().getIntExtra("lastGoodsId", 0);
        currentGoodsId = getIntent().getIntExtra(GOODS_ID, 0);

        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans after layout to close gaps.
        staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.goodsRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        ((DefaultItemAnimator) binding.goodsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.goodsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and their duration is zero, so the notifyItemChanged calls
        // with the "updateShoppingCart" payload redraw the row in place without a crossfade.
        binding.goodsRecyclerView.getItemAnimator().setChangeDuration(0);

        binding.goodsRecyclerView.setHasFixedSize(true);
        mAdapter = new RecommendGoodsAdapter(goodsModelList);
        mAdapter.setAnimationEnable(false);
        binding.goodsRecyclerView.setAdapter(mAdapter);
        binding.goodsRecyclerView.setNestedScrollingEnabled(false);
        // Registers the row's cartLayout so that taps on it reach the child-click listener set in
        // initListener, not the row click listener.
        mAdapter.addChildClickViewIds(R.id.cartLayout);


        // The banner's height is set to the screen width, which makes it square.
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        binding.banner.setLayoutParams(layoutParams);
        initBanner();

        binding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new SchoolMallGoodsDetailImageAdapter(detailImgList);
        binding.imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        binding.imageRecyclerView.setNestedScrollingEnabled(false);

        // Handles every cart change, both those posted by addShoppingCart here and any posted
        // elsewhere. Types 1 and 2 carry one goodsId and a quantity of +1 or -1. Any other type
        // carries goodsIdList, and the matching rows have their count reset to 0.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_SHOPPING_CART, RxUpdateShoppingCartModel.class)
                .subscribe(new Consumer<RxUpdateShoppingCartModel>() {
                    @Override
                    public void accept(RxUpdateShoppingCartModel model) throws Exception {
                        // For types 1 and 2, only the first row whose id matches gets the quantity
                        // added, and the break then ends the outer loop. Example: a row with
                        // commodityCart 2 and a type 2 event (quantity -1) becomes 1.
                        for (int i = 0; i < goodsModelList.size(); i++) {
                            if (model.type == 1 || model.type == 2) {
                                if (goodsModelList.get(i).id == model.goodsId) {
                                    goodsModelList.get(i).commodityCart = goodsModelList.get(i).commodityCart + model.quantity;
                                    mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    break;
                                }
                            } else {
                                // For other types, each row is compared with every id in
                                // goodsIdList without breaking, so every matching row is zeroed
                                // and refreshed.
                                for (int j = 0; j < model.goodsIdList.size(); j++) {
                                    if (goodsModelList.get(i).id == model.goodsIdList.get(j)) {
                                        goodsModelList.get(i).commodityCart = 0;
                                        mAdapter.notifyItemChanged(i, "updateShoppingCart");
                                    }
                                }
                            }
                        }

                        // Events that arrive before the detail has loaded update only the grid
                        // rows.
                        if (goodsDetailModel != null) {
                            if (model.type == 1) {
                                // isSale is filled only for events about this page's product and
                                // copies its systemShow flag. Adding such an item sets discountCat
                                // false, which later greys the add button and blocks a second add.
                                if (model.isSale) {
                                    goodsDetailModel.discountCat = false;
                                }
                                // The product's own count changes only when the event is about
                                // this product, but the total cart badge count always moves.
                                // Example: total 3, and adding some other product gives 4 with
                                // commodityCart unchanged.
                                if (model.goodsId == currentGoodsId) {
                                    goodsDetailModel.commodityCart = goodsDetailModel.commodityCart + model.quantity;

                                }
                                goodsDetailModel.shoppingCarCount = goodsDetailModel.shoppingCarCount + model.quantity;
                            } else if (model.type == 2) {
                                // Removing a systemShow item sets discountCat back to true, so the
                                // add button can turn green again.
                                if (model.isSale) {
                                    goodsDetailModel.discountCat = true;
                                }
                                if (model.goodsId == currentGoodsId) {
                                    goodsDetailModel.commodityCart = goodsDetailModel.commodityCart + model.quantity;
                                }
                                goodsDetailModel.shoppingCarCount = goodsDetailModel.shoppingCarCount + model.quantity;
                            } else {
                                // Bulk events set discountCat true when isSale is set, zero this
                                // product's count if its id is listed, and add the event's
                                // quantity to the total exactly as the sender supplied it.
                                if (model.isSale) {
                                    goodsDetailModel.discountCat = true;
                                }
                                for (int i = 0; i < model.goodsIdList.size(); i++) {
                                    if (goodsDetailModel.id == model.goodsIdList.get(i)) {
                                        goodsDetailModel.commodityCart = 0;
                                        break;
                                    }
                                }
                                goodsDetailModel.shoppingCarCount = goodsDetailModel.shoppingCarCount + model.quantity;
                            }


                            // With none of this product in the cart, the single add button is
                            // shown. For systemShow goods its colour depends first on discountCat
                            // and then on stock; for other goods the text follows isQuota and the
                            // colour follows stock. Example: stockNum 3 and commodityCart 0 gives
                            // #02FE71.
                            if (goodsDetailModel.commodityCart <= 0) {
                                binding.addButton.setVisibility(View.VISIBLE);
                                binding.constraintLayout.setVisibility(View.GONE);
                                if (goodsDetailModel.systemShow) {
                                    if (!goodsDetailModel.discountCat) {
                                        binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                                    } else {
                                        if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                                            binding.addButton.setTextColor(Color.parseColor("#02FE71"));
                                        } else {
                                            binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                                        }
                                    }
                                } else {
                                    if (goodsDetailModel.isQuota) {
                                        binding.addButton.setText("立即抢购");
                                    } else {
                                        binding.addButton.setText("加入购物车");
                                    }
                                    if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                                        binding.addButton.setTextColor(Color.parseColor("#02FE71"));
                                    } else {
                                        binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                                    }
                                }


                            } else {
                                // With items in the cart, the minus/plus control replaces the
                                // button. For systemShow goods the icons are reset only when
                                // discountCat is false. For other goods the plus icon uses its
                                // disabled image once commodityCart reaches stockNum, e.g. stock 2
                                // and cart 2.
                                binding.addButton.setVisibility(View.GONE);
                                binding.constraintLayout.setVisibility(View.VISIBLE);
                                if (goodsDetailModel.systemShow) {
                                    if (!goodsDetailModel.discountCat) {
                                        binding.removeIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jian);
                                        binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
                                    }
                                } else {
                                    binding.removeIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jian);
                                    if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                                        binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia);
                                    } else {
                                        binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
                                    }
                                }

                            }

                            // Runs after the rules above and overrides them: flash-sale goods
                            // outside the running phase (isActivityType 0 or 2) always show the
                            // "立即抢购" button in #5A5A5A, whatever the cart holds.
                            if (goodsDetailModel.isQuota && isActivityType != 1) {
                                binding.constraintLayout.setVisibility(View.GONE);
                                binding.addButton.setVisibility(View.VISIBLE);
                                binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                                binding.addButton.setText("立即抢购");
                            }

                            binding.cartCount.setText(String.valueOf(goodsDetailModel.shoppingCarCount));
                            binding.currentGoodsShoppingCartCount.setText(String.valueOf(goodsDetailModel.commodityCart));

                            // The badge is a fixed square for one digit. From 10 up it wraps its
                            // content with 5dp side padding, from 100 up the text becomes "99+",
                            // and at 0 or below it is hidden. Example: 12 is shown wide as "12",
                            // and 150 as "99+".
                            ViewGroup.LayoutParams layoutParams1 = binding.cartCount.getLayoutParams();
                            if (goodsDetailModel.shoppingCarCount > 9) {
                                layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                binding.cartCount.setPadding(BGAQRCodeUtil.dp2px(SchoolMallGoodsDetailActivity.this, 5), 0, BGAQRCodeUtil.dp2px(SchoolMallGoodsDetailActivity.this, 5), 0);
                            } else {
                                layoutParams1.width = layoutParams1.height;
                                binding.cartCount.setPadding(0, 0, 0, 0);
                            }
                            binding.cartCount.setLayoutParams(layoutParams1);
                            if (goodsDetailModel.shoppingCarCount > 99) {
                                binding.cartCount.setText("99+");
                            } else {
                                binding.cartCount.setText(String.valueOf(goodsDetailModel.shoppingCarCount));
                            }

                            if (goodsDetailModel.shoppingCarCount <= 0) {
                                binding.cartCount.setVisibility(View.GONE);
                            } else {
                                binding.cartCount.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });


        // The retry action of the multi-state page simply runs the detail request again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Requests the detail for currentGoodsId. Only a response with code 0 replaces
        // goodsDetailModel and redraws through initData; other codes and failures keep the
        // previous model and views, beyond whatever the super callbacks do.
        EasyHttp.post(this).api(new SchoolMallGoodsDetailApi(currentGoodsId))
                .request(new HttpCallback<MDatas<SchoolMallGoodsDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<SchoolMallGoodsDetailModel, Object> model) {
                        super.onSucceed(model);
                        if (model.getCode() == 0) {
                            goodsDetailModel = model.getData();
                            initData();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    /**
     * Needs goodsDetailModel to be set; it is called from loadData's success path and redraws
     * every section from the model.
     */
    public void initData() {

        // Only the first tag is shown, and its text picks the background gradient. Tags other than
        // the three named ones reuse the same gradient as "首购价".
        if (goodsDetailModel.tag.size() > 0) {
            binding.shapeTag.setVisibility(View.VISIBLE);
            binding.shapeTag.setText(goodsDetailModel.tag.get(0));
            if ("限时特价".equals(goodsDetailModel.tag.get(0))) {
                binding.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#AAC7FF"))
                        .intoBackground();
            } else if ("首购价".equals(goodsDetailModel.tag.get(0))) {
                binding.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            } else if ("新品".equals(goodsDetailModel.tag.get(0))) {
                binding.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEDF98"), Color.parseColor("#FC8A81"))
                        .intoBackground();
            } else {
                binding.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            }
        } else {
            binding.shapeTag.setVisibility(View.GONE);
        }

        binding.goodTitle.setText(goodsDetailModel.commodityTitle);
        binding.stockNum.setText("库存：" + goodsDetailModel.stockNum);
        binding.price.setText(MathUtils.formatToNumber(new BigDecimal(goodsDetailModel.commodityPrice)));
        binding.marketPrice.setText("¥" + MathUtils.formatToNumber(new BigDecimal(goodsDetailModel.guidePrice)));
        // setFlags replaces the paint's flags with just strike-through and anti-alias, drawing the
        // guide price crossed out.
        binding.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.goodDescribe.setText(goodsDetailModel.commodityDesc);


        // The banner pages are the product images, each rendered by SimpleAdapter.bindData.
        binding.banner.refreshData(goodsDetailModel.commodityImgList);
        binding.currentGoodsShoppingCartCount.setText(String.valueOf(goodsDetailModel.commodityCart));
        // Same badge rules as the RxBus handler: a square for one digit, wrapped with padding
        // above 9, "99+" above 99, hidden at 0 or below.
        ViewGroup.LayoutParams layoutParams = binding.cartCount.getLayoutParams();
        if (goodsDetailModel.shoppingCarCount > 9) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.cartCount.setPadding(BGAQRCodeUtil.dp2px(SchoolMallGoodsDetailActivity.this, 5), 0, BGAQRCodeUtil.dp2px(SchoolMallGoodsDetailActivity.this, 5), 0);
        } else {
            layoutParams.width = layoutParams.height;
            binding.cartCount.setPadding(0, 0, 0, 0);
        }
        binding.cartCount.setLayoutParams(layoutParams);
        if (goodsDetailModel.shoppingCarCount > 99) {
            binding.cartCount.setText("99+");
        } else {
            binding.cartCount.setText(String.valueOf(goodsDetailModel.shoppingCarCount));
        }

        if (goodsDetailModel.shoppingCarCount <= 0) {
            binding.cartCount.setVisibility(View.GONE);
        } else {
            binding.cartCount.setVisibility(View.VISIBLE);
        }

        // Button state uses the same rules as the RxBus handler, with one difference: when the
        // cart already holds this product, systemShow goods always get the disabled plus icon
        // here, regardless of discountCat.
        if (goodsDetailModel.commodityCart <= 0) {
            binding.constraintLayout.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.VISIBLE);

            if (goodsDetailModel.systemShow) {
                if (!goodsDetailModel.discountCat) {
                    binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                } else {
                    if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                        binding.addButton.setTextColor(Color.parseColor("#02FE71"));
                    } else {
                        binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                    }
                }
            } else {
                if (goodsDetailModel.isQuota) {
                    binding.addButton.setText("立即抢购");
                } else {
                    binding.addButton.setText("加入购物车");
                }
                if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                    binding.addButton.setTextColor(Color.parseColor("#02FE71"));
                } else {
                    binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                }
            }


        } else {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.GONE);
            if (goodsDetailModel.systemShow) {
                binding.removeIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jian);
                binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
            } else {
                binding.removeIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jian);
                if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                    binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia);
                } else {
                    binding.addIcon.setBackgroundResource(R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
                }
            }

        }

        // Flash-sale goods need both startTime and emdTime to be non-empty, or the timer block
        // stays hidden. The server's day value is cut from "yyyy-MM-dd HH:mm:ss" to "HH:mm:ss" so
        // that it can be compared with the start and end times of day.
        if (goodsDetailModel.isQuota) {
            binding.flashSaleLayout.setVisibility(View.VISIBLE);
            if (!goodsDetailModel.startTime.isEmpty() && !goodsDetailModel.emdTime.isEmpty()) {
                startMillisecond = DateUtil.getTimeStemp(goodsDetailModel.startTime, "HH:mm");
                endMillisecond = DateUtil.getTimeStemp(goodsDetailModel.emdTime, "HH:mm");
                todayMillisecond = DateUtil.getTimeStemp(DateUtil.formatStringToString(goodsDetailModel.day, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"), "HH:mm:ss");
                // Example with start 10:00 and end 12:00. At 09:30 the phase is 0 and a 30-minute
                // countdown to the start runs. At 11:00 the phase is 1 and a 1-hour countdown to
                // the end runs. At 12:30 the phase is 2 and no timer starts. A time equal to the
                // start or the end counts as running.
                if (todayMillisecond < startMillisecond) {
                    binding.constraintLayout.setVisibility(View.GONE);
                    binding.addButton.setVisibility(View.VISIBLE);
                    binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                    binding.addButton.setText("立即抢购");
                    isActivityType = 0;
                    binding.hour.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4D8CD8C6")).intoBackground();
                    binding.hour.setTextColor(Color.parseColor("#8CD8C6"));
                    binding.min.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4D8CD8C6")).intoBackground();
                    binding.min.setTextColor(Color.parseColor("#8CD8C6"));
                    binding.seconds.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4D8CD8C6")).intoBackground();
                    binding.seconds.setTextColor(Color.parseColor("#8CD8C6"));
                    binding.colonText1.setTextColor(Color.parseColor("#8CD8C6"));
                    binding.colonText2.setTextColor(Color.parseColor("#8CD8C6"));
                    binding.flashSaleText.setTextColor(Color.parseColor("#8CD8C6"));
                    // When this countdown finishes, countdown's onFinish switches to the running
                    // phase and starts the second countdown, so this branch sets up only the
                    // waiting phase.
                    long countTime = startMillisecond - todayMillisecond;
                    binding.flashSaleText.setText("后开始");
                    countdown(countTime);
                    binding.flashSaleLayout.setVisibility(View.VISIBLE);

                } else if (todayMillisecond > endMillisecond) {
                    binding.constraintLayout.setVisibility(View.GONE);
                    binding.addButton.setVisibility(View.VISIBLE);
                    binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                    binding.addButton.setText("立即抢购");
                    isActivityType = 2;
                } else {
                    binding.hour.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                    binding.hour.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.min.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                    binding.min.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.seconds.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                    binding.seconds.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.colonText1.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.colonText2.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.flashSaleText.setTextColor(Color.parseColor("#FBFEE4"));
                    binding.flashSaleLayout.setVisibility(View.VISIBLE);
                    countdown(endMillisecond - todayMillisecond);
                    binding.flashSaleText.setText("后结束");
                    isActivityType = 1;

                }
            } else {
                binding.flashSaleLayout.setVisibility(View.GONE);
            }
        } else {
            binding.flashSaleLayout.setVisibility(View.GONE);
        }


        // The detail images come from the new model each time; the adapter receives that list
        // through setList.
        detailImgList = goodsDetailModel.detailsImgList;
        imageAdapter.setList(detailImgList);
        imageAdapter.notifyDataSetChanged();

        // The grid is emptied and refilled in place, so an earlier response's rows are dropped
        // before the new recommendations are added.
        goodsModelList.clear();
        mAdapter.notifyDataSetChanged();

        goodsModelList.addAll(goodsDetailModel.listZxhCommoditySchoolApiDto);
        mAdapter.notifyItemRangeChanged(0, goodsModelList.size());

    }

    @Override
    public void onClickRight(View backView) {
        super.onClickRight(backView);
        new ShareDialog(this).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int shareType) {
                if (shareType == 1) {
                    showShare(Wechat.NAME);
                } else if (shareType == 2) {
                    showShare(WechatMoments.NAME);
                } else if (shareType == 3) {
                    showShare(QQ.NAME);
                }
            }
        }).show();

    }

    // 显示分享面板
    private void showShare(String platName) {
        // Nothing is shared before the detail has loaded, because the title, text, cover and id
        // all come from it.
        if (goodsDetailModel == null) {
            return;
        }
        ShareModel shareModel = new ShareModel();
        shareModel.title = goodsDetailModel.commodityTitle;
        shareModel.content = goodsDetailModel.commodityDesc;
        shareModel.imgUrl = goodsDetailModel.commodityCover;
        // The shared link is the article page base with share=1 and the goods id appended as query
        // parameters.
        shareModel.linkUrl = WebUrlUtil.getArticlesHtml() + "?share=1&id=" + goodsDetailModel.id;
        // The result is only logged as success, failure or cancel; the screen does not change.
        ShareHelper.shareUrl(platName, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share", "取消");
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Acts only when XClickUtil.isFastDoubleClick(view, 1000) returns true, which is
                // the same gate used by the other click handlers here.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Keeps the back stack short. Example: A opens B (last=A). On B, tapping A
                    // finishes back to A, and tapping C opens C with last=B. Tapping B itself
                    // opens a fresh B that inherits last=A, and the old B finishes.
                    if (lastGoodsId == goodsModelList.get(position).id) {
                        finish();
                    } else {
                        Intent intent = new Intent(SchoolMallGoodsDetailActivity.this, SchoolMallGoodsDetailActivity.class);
                        intent.putExtra(GOODS_ID, goodsModelList.get(position).id);
                        if (goodsModelList.get(position).id == currentGoodsId) {
                            intent.putExtra("lastGoodsId", lastGoodsId);
                        } else {
                            intent.putExtra("lastGoodsId", currentGoodsId);
                        }
                        startActivity(intent);
                        if (goodsModelList.get(position).id == currentGoodsId) {
                            finish();
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // mPosition is read when the add request is sent, to fill the event with that
                // row's title, price and cover.
                mPosition = position;
                // The row's cart icon only adds one item, and only while its stockNum exceeds the
                // quantity already in the cart. Example: stock 1 and cart 1 gives "库存不足" and no
                // request.
                if (goodsModelList.get(position).stockNum > goodsModelList.get(position).commodityCart) {
                    addShoppingCart(1, goodsModelList.get(position).id, false);
                } else {
                    ToastUtils.show("库存不足");
                }
            }
        });
    }


    /**
     * The banner is square (sized in initView), neither loops nor auto-plays, and is tied to the
     * activity lifecycle. setOffScreenPageLimit(3) keeps up to three pages on each side built.
     * Page clicks go to onClickBanner.
     */
    public void initBanner() {
        binding.indicatorLayout.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_17));// 设置圆角半径
        binding.indicatorLayout.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        binding.indicatorLayout.setBackgroundColor(Color.parseColor("#80000000"));
        binding.banner
                .setLifecycleRegistry(getLifecycle()) // 设置生命周期
                .setAdapter(new SimpleAdapter()) // 设置adapter
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(binding.indicatorLayout)
                .setOffScreenPageLimit(3)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        onClickBanner(position);
                    }
                }).setCanLoop(false).setAutoPlay(false)

                .create();
    }

    public void onClickBanner(int position) {

    }

    /**
     * Opens a private RongIM chat whose target id is the seller uid as a string and whose title is
     * the seller nickname, taken from the loaded detail.
     */
    public void callCustomer(View view) {
        if (goodsDetailModel != null) {
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                RongIM.getInstance().startConversation(this, conversationType, goodsDetailModel.uid + "", goodsDetailModel.nickname);
            }
        }
    }

    public void shoppingCart(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // The cart screen receives this page's product id under the key "goodsId".
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("goodsId", currentGoodsId);
            startActivity(intent);
        }
    }

    /**
     * Checks run in this order: the click gate, a loaded model, the flash-sale phase (quota goods
     * only), then the view id. addLayout and addButton add one item, subtractLayout removes one,
     * and any other view does nothing.
     */
    public void addOrRemoveGoods(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (goodsDetailModel != null) {
                if (goodsDetailModel.isQuota) {
                    if (isActivityType == 0) {
                        ToastUtils.show("活动未开始");
                        return;
                    } else if (isActivityType == 2) {
                        ToastUtils.show("活动已结束");
                        return;
                    }
                }
                if (view.getId() == R.id.addLayout || view.getId() == R.id.addButton) {
                    // An add needs stockNum above the cart quantity. For systemShow goods it is
                    // allowed only while the cart holds none and discountCat is true; otherwise
                    // the one-item toast is shown. Example: systemShow goods with cart 1 are
                    // refused even if the stock is 10.
                    if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                        if (goodsDetailModel.commodityCart <= 0) {
                            if (goodsDetailModel.systemShow) {
                                if (!goodsDetailModel.discountCat) {
                                    ToastUtils.show("只能添加一件新人优惠商品");
                                } else {
                                    addShoppingCart(1, currentGoodsId, true);
                                }
                            } else {
                                addShoppingCart(1, currentGoodsId, true);
                            }
                        } else {
                            if (goodsDetailModel.systemShow) {
                                ToastUtils.show("只能添加一件新人优惠商品");
                            } else {
                                addShoppingCart(1, currentGoodsId, true);
                            }
                        }
                    } else {
                        ToastUtils.show("库存不足");
                    }
                } else if (view.getId() == R.id.subtractLayout) {
                    // Removal has no lower-bound or stock check here; only add requests are gated
                    // on stock.
                    addShoppingCart(2, currentGoodsId, true);
                }
            }
        }
    }

    /**
     * Sends optType (1 add, 2 remove) and partnerGoodsId to the cart API as a JSON body built with
     * the shared Gson. The success path does not touch the views; it posts an event that the
     * subscription in initView, and any other subscriber, applies.
     */
    public void addShoppingCart(int type, int goodsId, boolean isCurrentGoods) {
        RequestUpdateShoppingCartModel requestUpdateShoppingCartModel = new RequestUpdateShoppingCartModel();
        requestUpdateShoppingCartModel.partnerGoodsId = goodsId;
        requestUpdateShoppingCartModel.optType = type;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestUpdateShoppingCartModel), JSON);
        // For a grid row, the row is captured from mPosition before the request is sent, so the
        // event describes the row that was tapped. For this page's product no row is needed.
        SchoolMallGoodsModel rowModel = isCurrentGoods ? null : goodsModelList.get(mPosition);
        EasyHttp.post(this).api(new UpdateShoppingCartApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> model) {
                        super.onSucceed(model);
                        RxUpdateShoppingCartModel rxModel = new RxUpdateShoppingCartModel();
                        rxModel.type = type;
                        rxModel.goodsId = goodsId;
                        // Type 1 events carry +1 and the cart id returned in the response; any
                        // other type carries -1. The RxBus handler adds this quantity to the
                        // counts.
                        if (type == 1) {
                            rxModel.cartId = model.getData();
                            rxModel.quantity = 1;
                        } else {
                            rxModel.quantity = -1;
                        }
                        // Only events for this page's product set isSale, from systemShow.
                        // Grid-row events leave it unset, so they never change discountCat.
                        if (isCurrentGoods) {
                            rxModel.goodsTitle = goodsDetailModel.commodityTitle;
                            rxModel.originPrice = goodsDetailModel.guidePrice;
                            rxModel.price = goodsDetailModel.commodityPrice;
                            rxModel.imgCover = goodsDetailModel.commodityCover;
                            rxModel.isSale = goodsDetailModel.systemShow;
                            rxModel.stockNum = goodsDetailModel.stockNum;
                        } else {
                            rxModel.goodsTitle = rowModel.commodityTitle;
                            rxModel.originPrice = rowModel.guidePrice;
                            rxModel.price = rowModel.commodityPrice;
                            rxModel.imgCover = rowModel.commodityCover;
                            rxModel.stockNum = rowModel.stockNum;
                        }
                        RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, rxModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Cancels any running timer and starts a new one for countTime milliseconds that ticks every
     * second. DateUtil fills the hour, minute and second views with the remaining time.
     */
    public void countdown(long countTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countTime, 1000) {
                @Override
                public void onTick(long l) {
                    DateUtil.liveDescCountTime(l, null, binding.hour, binding.min, binding.seconds);
                }

                @Override
                public void onFinish() {
                    binding.hour.setText("00");
                    binding.min.setText("00");
                    binding.seconds.setText("00");
                    if (isActivityType == 0) {
                        long countTime = endMillisecond - startMillisecond;
                        binding.hour.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                        binding.hour.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.min.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                        binding.min.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.seconds.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4DFBFEE4")).intoBackground();
                        binding.seconds.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.colonText1.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.colonText2.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.flashSaleText.setTextColor(Color.parseColor("#FBFEE4"));
                        binding.flashSaleLayout.setVisibility(View.VISIBLE);
                        countdown(countTime);
                        binding.flashSaleText.setText("后结束");
                        // Once the sale opens, an empty cart shows the "立即抢购" button and a
                        // non-empty cart shows the stepper. The button colour follows stock as in
                        // initData.
                        if (goodsDetailModel.commodityCart <= 0) {
                            binding.constraintLayout.setVisibility(View.GONE);
                            binding.addButton.setVisibility(View.VISIBLE);
                            binding.addButton.setText("立即抢购");
                        } else {
                            binding.constraintLayout.setVisibility(View.VISIBLE);
                            binding.addButton.setVisibility(View.GONE);
                        }

                        if (goodsDetailModel.stockNum > goodsDetailModel.commodityCart) {
                            binding.addButton.setTextColor(Color.parseColor("#02FE71"));
                        } else {
                            binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                        }

                        isActivityType = 1;
                    } else if (isActivityType == 1) {
                        binding.addButton.setText("立即抢购");
                        binding.constraintLayout.setVisibility(View.GONE);
                        binding.addButton.setVisibility(View.VISIBLE);
                        binding.addButton.setTextColor(Color.parseColor("#5A5A5A"));
                        binding.flashSaleLayout.setVisibility(View.GONE);
                        isActivityType = 2;
                    }
                }
            };
        }
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * An inner class, because it uses the activity as the Glide context. Each page is an
     * item_banner view that shows one image.
     */
    public class SimpleAdapter extends BaseBannerAdapter<SchoolMallGoodsDetailModel.ImageModel> {
        @Override
        protected void bindData(BaseViewHolder<SchoolMallGoodsDetailModel.ImageModel> holder, SchoolMallGoodsDetailModel.ImageModel data, int position, int pageSize) {
            ImageView bannerImg = holder.findViewById(R.id.bannerImgView);
            // The loading placeholder and the error image are both color_EEEEEE, so a failed image
            // looks the same as one that is still loading.
            Glide.with(SchoolMallGoodsDetailActivity.this)
                    .load(data.imgUrl)
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                    .into(bannerImg);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }
    }

    /**
     * Puts the tag icon in front of the title. The first two characters of the content (the "图片"
     * prefix) are replaced by the drawable at its intrinsic size, and the following space stays as
     * a gap. Example: text "苹果" becomes icon, space, "苹果".
     */
    public void setSpan(String text) {
        String tagStr = "图片 ";
        String content = tagStr + text;
        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.biaoqian_shougoujia);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.goodTitle.setText(spannableString);


    }

}
