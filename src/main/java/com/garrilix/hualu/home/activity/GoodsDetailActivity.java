/*
 * Shows one exchangeable goods item and drives its purchase flow. getGoodsDetail loads the item by
 * the "id" extra, then always chains getDefaultAddress; on a full refresh it fills the media
 * banner and calls showView for prices, detail images and the exchange button state. exchange
 * opens a dialog chosen by prizeType, may require a pay password through inputPassword and
 * checkPassWord, and then calls createOrder, which either submits directly or first fetches an
 * upload token, uploads the picked image with getAliToken and upFile, and submits the resulting
 * URL. The fields goodsDetailModel, defaultAddress, localMediaList, bannerData and bannerPosition
 * are shared across these callbacks. A single IjkVideoView is moved into whichever video page is
 * played, and page selection, scrolling and the activity lifecycle pause or resume it.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityGoodsDetailBinding;
import com.garrilix.hualu.home.adapter.IntegralGoodsDetailImageAdapter;
import com.garrilix.hualu.home.api.CreateGoodsOrderApi;
import com.garrilix.hualu.home.api.DefaultAddressApi;
import com.garrilix.hualu.home.api.IntegralGoodsDetailApi;
import com.garrilix.hualu.home.model.DefaultAddressModel;
import com.garrilix.hualu.home.model.IntegralGoodsDetailModel;
import com.garrilix.hualu.home.model.RequestCreateGoodsOrderModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.mycenter.activity.AddressListActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.garrilix.hualu.mycenter.model.RequestOldPassWordModel;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.cache.PreloadManager;
import com.garrilix.hualu.video.util.Utils;
import com.garrilix.hualu.video.widget.component.MyPrepareView;
import com.garrilix.hualu.video.widget.component.TikTokVodControlView;
import com.garrilix.hualu.video.widget.controller.TikTokController;
import com.garrilix.hualu.video.widget.videoview.IjkVideoView;
import com.garrilix.hualu.view.CustomGoodsExChangeDialog;
import com.garrilix.hualu.view.CustomGoodsExChangeDialog2;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.InputPassWordDialog;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import xyz.doikki.videoplayer.player.VideoView;

public class GoodsDetailActivity extends BaseDarkStatusActivity {

    /**
     * Set in initContentView and used by every view update below, so nothing may touch it before
     * that method runs.
     */
    private ActivityGoodsDetailBinding binding;

    /**
     * Read once from the launching intent, defaulting to 0 when the extra is missing; it is sent
     * both as the detail request key and as the order id in submit.
     */
    private int id;

    /**
     * Stays null until the first detail response with non-null data arrives; showView, exchange,
     * createOrder and submit all read it directly, so they rely on that response having been
     * handled.
     */
    private IntegralGoodsDetailModel goodsDetailModel;

    /**
     * Starts as an empty list so the adapter built in initView has data to hold; showView later
     * replaces the reference with the server's list and passes it to the adapter through setList.
     */
    private List<IntegralGoodsDetailModel.ImgModel> detailImgList = new ArrayList<>();
    private IntegralGoodsDetailImageAdapter imageAdapter;

    /**
     * Pages of the banner as returned by the server. A type of 1 is bound with the image layout
     * and any other type with the video layout, while the scroll listener and onResume only treat
     * type 2 as playing video.
     */
    private List<IntegralGoodsDetailModel.ImgModel> bannerData;

    /**
     * The one player instance for the whole screen; startPlay detaches it from wherever it is and
     * re-adds it to mPlayerContainer, so at most one page plays at a time.
     */
    private IjkVideoView mVideoView;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private TikTokVodControlView vodControlView;
    /**
     * These four views are overwritten by MultiViewTypesAdapter.bindData each time a video page is
     * bound, so they always point at the most recently bound video page rather than the selected
     * one.
     */
    public MyPrepareView mTikTokView;
    public ImageView mThumb, startPlay;
    /**
     * Last position passed to bindData; onViewDetachedFromWindow reads it to decide whether to
     * drop the preload task of page 0.
     */
    public int mPosition;
    public FrameLayout mPlayerContainer;

    /**
     * Address dialog used when prizeType is 1; kept so the address picker result can refresh it
     * and so submit can dismiss it after a successful order.
     */
    private CustomGoodsExChangeDialog popupView;

    /**
     * Kept so checkPassWord can close it on success or call setAnimation on it when the password
     * is rejected.
     */
    private InputPassWordDialog passwordPop;

    /**
     * Filled by getDefaultAddress after every detail request and replaced by the address chosen in
     * AddressListActivity; submit sends its id as the consignee, and the prizeType 1 confirm step
     * refuses to continue while it is null.
     */
    private AddressModel defaultAddress;
    /**
     * Registered in initView so the address list screen can return a chosen address; it is
     * unregistered in onDestroy.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * True makes the next detail response do a full render (banner plus showView); false limits it
     * to stock and button state. The retry handler sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Index of the selected banner page, starting at 0; it is updated in onPageSelected and read
     * by the scroll listener and onResume to decide whether video should resume.
     */
    private int bannerPosition;
    private CustomGoodsExChangeDialog2 popupView2;
    /**
     * Holds the image picked for a prizeType 4 order; select replaces it, the dialog's
     * beforeDismiss clears it, and createOrder uploads element 0.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the root view is returned to the caller, which
        // places it itself.
        binding = ActivityGoodsDetailBinding.inflate(inflater, container, false);
        // Passes the activity as the layout's view model, so the layout can reach its public
        // methods; exchange, orderList and onBack take a View, the shape a layout click handler
        // needs.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleText.setText("商品详情");
        // On retry the request counter is reset and isRefresh is forced back to true, so the
        // reload repaints the banner and all detail views, not just stock.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                isRefresh = true;
                getGoodsDetail();
            }
        });
        // A missing extra yields 0, which is still sent to the detail API as is.
        id = getIntent().getIntExtra("id", 0);
        mPreloadManager = PreloadManager.getInstance(this);
        initVideoView();
        initBanner();
        // Sets the banner height to the screen width, giving a square media area; the scroll
        // listener relies on this height when deciding that the video has left the screen.
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this);
        binding.banner.setLayoutParams(layoutParams);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new IntegralGoodsDetailImageAdapter(detailImgList);
        binding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // With nested scrolling off, the detail image list scrolls as part of the outer
        // NestedScrollView instead of by itself.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created here in initView and not when the address button is pressed.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK changes the address; a cancelled picker keeps the previous
                // defaultAddress. The returned intent is expected to carry an "addressModel"
                // serializable extra.
                if(result.getResultCode()==RESULT_OK){
                    defaultAddress = (AddressModel) result.getData().getSerializableExtra("addressModel");
                    // The dialog is refreshed in place so the newly chosen address shows without
                    // reopening it.
                    if(popupView!=null){
                        popupView.refreshData(defaultAddress);
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        getGoodsDetail();
    }

    /**
     * Loads the item detail for id. The onEnd override always chains getDefaultAddress once this
     * request finishes, so the address is refetched on every detail load, including retries.
     */
    public void getGoodsDetail() {
        IntegralGoodsDetailApi integralGoodsDetailApi = new IntegralGoodsDetailApi(id);
        EasyHttp.post(this).api(integralGoodsDetailApi).request(new HttpCallback<MDatas<IntegralGoodsDetailModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<IntegralGoodsDetailModel, Object> mDatas) {
                super.onSucceed(mDatas);
                // A response with null data leaves every field and view as it was.
                if (mDatas.getData() != null) {
                    goodsDetailModel = mDatas.getData();
                    // bannerData is replaced on every response, even when isRefresh is false and
                    // the banner itself is not refreshed.
                    bannerData = mDatas.getData().goodsImgList;
                    if (isRefresh) {
                        // The banner and its indicator are only updated when there is at least one
                        // media entry; otherwise the indicator keeps its layout visibility.
                        if (bannerData != null && bannerData.size() > 0) {
                            binding.banner.refreshData(bannerData);
                            binding.indicatorLayout.setVisibility(View.VISIBLE);
                        }
                        showView();
                    } else {
                        // Partial update: only stock and the exchange button are refreshed here,
                        // and banner, prices and detail images stay as they were. This branch sets
                        // reason text for isExchange values 1 to 3 only, so values 4 and 5 leave
                        // whatever reason text was already shown.
                        binding.stockNum.setText("库存：" + goodsDetailModel.stockNum);
                        // isExchange 0 is the only value that enables the button; every other
                        // value disables it and shows the reason view.
                        if (goodsDetailModel.isExchange == 0) {
                            binding.exchangeButton.setEnabled(true);
                            binding.reason.setVisibility(View.GONE);
                            binding.exchangeButton.setText("立即兑换");
                            binding.exchangeButton.setTextColor(getResources().getColor(R.color.color_02FE71));
                            binding.exchangeButton.setBackgroundResource(R.mipmap.shangpinxiangqing_anniu_lijiduihuan);
                        } else {
                            binding.exchangeButton.setEnabled(false);
                            binding.reason.setVisibility(View.VISIBLE);
                            binding.exchangeButton.setText("不可兑换");
                            binding.exchangeButton.setTextColor(getResources().getColor(R.color.color_4A4A4A));
                            binding.exchangeButton.setBackgroundResource(R.mipmap.shangpinxiangqing_anniu_bukeduihuan);
                            if (goodsDetailModel.isExchange == 1) {
                                binding.reason.setText("由于该商品太受欢迎，已被兑换完啦！明天再来看看。");
                            } else if (goodsDetailModel.isExchange == 2) {
                                // exchangeType only selects a message when isExchange is 2; other
                                // exchangeType values leave the reason text unchanged.
                                if (goodsDetailModel.exchangeType == 2) {
                                    binding.reason.setText("你本月该商品的兑换次数已用完，请下个月再来兑换");
                                } else if (goodsDetailModel.exchangeType == 3) {
                                    binding.reason.setText("该商品已被你兑换，之后将不能再次兑换");
                                } else if (goodsDetailModel.exchangeType == 4) {
                                    binding.reason.setText("本月该商品已兑完");
                                }
                            } else if (goodsDetailModel.isExchange == 3) {
                                binding.reason.setText("你的元气值不足，想要它吗？快去挣元气吧！");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                getDefaultAddress();
            }
        });
    }

    /**
     * Fills all detail views from goodsDetailModel. payType picks which price parts are visible,
     * but both price texts are set further down whatever the type, so switching visibility alone
     * is enough to change what the user sees.
     */
    public void showView() {
        if (goodsDetailModel.payType == 1) {
            //元气
            binding.jiahao.setVisibility(View.GONE);
            binding.icon2.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.integralCount.setVisibility(View.VISIBLE);
        } else if (goodsDetailModel.payType == 2) {
            //元
            binding.jiahao.setVisibility(View.GONE);
            binding.icon2.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.VISIBLE);
            binding.icon1.setVisibility(View.GONE);
            binding.integralCount.setVisibility(View.GONE);
        } else if (goodsDetailModel.payType == 3) {
            //元+元气
            binding.jiahao.setVisibility(View.VISIBLE);
            binding.icon2.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.VISIBLE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.integralCount.setVisibility(View.VISIBLE);
        } else {
            //其他情况展示为元气
            binding.jiahao.setVisibility(View.GONE);
            binding.icon2.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
            binding.icon1.setVisibility(View.VISIBLE);
            binding.integralCount.setVisibility(View.VISIBLE);
        }
        binding.ruleDesc.setText(goodsDetailModel.rule);
        // balancePrice is used as text directly, while the integer scorePrice below is
        // concatenated with an empty string, because TextView.setText(int) would treat a bare int
        // as a string resource id.
        binding.price.setText(goodsDetailModel.balancePrice);
        binding.integralCount.setText(goodsDetailModel.scorePrice + "");
        binding.marketPrice.setText("市场价：" + MathUtils.subZero(goodsDetailModel.price) + "元");
        binding.goodDescribe.setText(goodsDetailModel.goodsDesc);
        binding.goodTitle.setText(goodsDetailModel.goodsName);
        binding.stockNum.setText("库存：" + goodsDetailModel.stockNum);
        // A null detail list keeps the current list, which on first load is the empty one created
        // with the field.
        if (goodsDetailModel.detailsImgList != null) {
            detailImgList = (goodsDetailModel.detailsImgList);
            imageAdapter.setList(detailImgList);
            imageAdapter.notifyDataSetChanged();
        }
        // Same button rules as the partial update in getGoodsDetail, plus reason texts for
        // isExchange 4 and 5. A value with no matching branch, such as 6, disables the button and
        // shows the reason view without setting its text.
        if (goodsDetailModel.isExchange == 0) {
            binding.exchangeButton.setEnabled(true);
            binding.reason.setVisibility(View.GONE);
            binding.exchangeButton.setText("立即兑换");
            binding.exchangeButton.setTextColor(getResources().getColor(R.color.color_02FE71));
            binding.exchangeButton.setBackgroundResource(R.mipmap.shangpinxiangqing_anniu_lijiduihuan);
        } else {
            binding.exchangeButton.setEnabled(false);
            binding.reason.setVisibility(View.VISIBLE);
            binding.exchangeButton.setText("不可兑换");
            binding.exchangeButton.setTextColor(getResources().getColor(R.color.color_4A4A4A));
            binding.exchangeButton.setBackgroundResource(R.mipmap.shangpinxiangqing_anniu_bukeduihuan);
            if (goodsDetailModel.isExchange == 1) {
                binding.reason.setText("由于该商品太受欢迎，已被兑换完啦！明天再来看看。");
            } else if (goodsDetailModel.isExchange == 2) {
                if (goodsDetailModel.exchangeType == 2) {
                    binding.reason.setText("你本月该商品的兑换次数已用完，请下个月再来兑换。");
                } else if ( goodsDetailModel.exchangeType == 3) {
                    binding.reason.setText("该商品已被你兑换，之后将不能再次兑换。");
                } else if (goodsDetailModel.exchangeType == 4) {
                    binding.reason.setText("本月该商品已兑完。");
                }
            } else if (goodsDetailModel.isExchange == 3) {
                binding.reason.setText("你的元气值不足，想要它吗？快去挣元气吧！");
            } else if (goodsDetailModel.isExchange == 4) {
                binding.reason.setText("你的余额不足，参与花路活动或使用元气兑换获得更多花路红包。");
            } else if (goodsDetailModel.isExchange == 5) {
                binding.reason.setText("元气与余额不足，参与花路活动获得更多元气和花路红包。");
            }
        }

    }

    /**
     * Fetches the user's default address and stores it only when the response code is 0; a
     * non-zero code or a failure keeps the previous defaultAddress. getData() is dereferenced
     * without a null check on code 0.
     */
    public void getDefaultAddress() {
        DefaultAddressApi addressPostApi = new DefaultAddressApi();
        EasyHttp.post(this).api(addressPostApi).request(new HttpCallback<MDatas<DefaultAddressModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<DefaultAddressModel, Object> mDatas) {
                super.onSucceed(mDatas);
                if (mDatas.getCode() == 0) {
                    defaultAddress = mDatas.getData().defaultAddress;
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            // Overridden without calling super, so whatever the base callback does when a request
            // starts is skipped for this request.
            @Override
            public void onStart(Call call) {

            }

            // Also does not call super; it only counts the finished request, and this counter is
            // what the retry handler resets to 0.
            @Override
            public void onEnd(Call call) {
                requestCount++;
            }
        });
    }

    /**
     * Builds the single player used by all video pages: accurate seek and MediaCodec on, no
     * looping so the completion state is reached, center-crop scaling, and a control view whose
     * seek bar is hidden.
     */
    private void initVideoView() {
        mVideoView = new IjkVideoView(this);
        mVideoView.setEnableAccurateSeek(true);
        mVideoView.setEnableMediaCodec(true);
        mVideoView.setLooping(false);
        mVideoView.setScreenScaleType(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new TikTokController(this);
        vodControlView = new TikTokVodControlView(this);
        // The seek bar is looked up inside the control component's view and hidden before the
        // component is attached to the controller.
        SeekBar seekBar = vodControlView.getView().findViewById(R.id.seekBar);
        seekBar.setVisibility(View.GONE);
        mController.addControlComponent(vodControlView);
        mVideoView.setVideoController(mController);

        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
                Log.e("playerState", playerState + "");
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("playState", playState + "");
                // On completion the play button is shown again, the player is released and removed
                // from its container, and the banner is refreshed with the same data so the pages
                // are bound again from bannerData.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    vodControlView.myPlayerButton.setVisibility(View.VISIBLE);
                    if (mVideoView != null) {
                        mVideoView.release();
                        Utils.removeViewFormParent(mVideoView);
                    }
                    binding.banner.refreshData(bannerData);
                }
            }
        });
    }

    /**
     * Configures the banner with an external indicator, loop and auto-play off, and up to 3 pages
     * kept alive on each side of the current one; clicks are routed to onClickBanner.
     */
    public void initBanner() {

        binding.indicatorLayout.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_17));
        binding.indicatorLayout.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        // The indicator background is black at 50% alpha (0x80 of 0xFF).
        binding.indicatorLayout.setBackgroundColor(Color.parseColor("#80000000"));
        binding.banner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new MultiViewTypesAdapter())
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
                        // Stores the selected page so scroll and resume logic know whether the
                        // visible page is video.
                        bannerPosition = position;
                        if (mVideoView != null) {
                            // Moving to an image page pauses the shared player and moving to any
                            // other page resumes it; since there is only one player, resume acts
                            // on whatever video it last loaded. bannerData is read without a null
                            // check here.
                            if (bannerData.get(position).type == 1) {
                                mVideoView.pause();
                            } else {
                                mVideoView.resume();
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        onClickBanner(position);
                    }
                })
                .setCanLoop(false)
                .setAutoPlay(false)
                .create();

    }

    /**
     * Entry point of the exchange flow; it only proceeds when XClickUtil.isFastDoubleClick(view,
     * 1000) returns true. With isExchange 0, prizeType picks the path: 1 opens the address dialog,
     * 3 goes straight to payment, 4 opens the image upload dialog, and any other prizeType does
     * nothing.
     */
    public void exchange(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (goodsDetailModel.isExchange == 0) {
                if (goodsDetailModel.prizeType == 1) {
                    // The dialog is stored in popupView so the address picker result and a
                    // successful submit can reach it later.
                    popupView = (CustomGoodsExChangeDialog) new XPopup.Builder(this)
                            .enableDrag(false)
                            .moveUpToKeyboard(false)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .isViewMode(true)
                            .asCustom(new CustomGoodsExChangeDialog(this)
                                    .setGoodsData(goodsDetailModel)
                                    .setAddressData(defaultAddress)
                                    .setOnAddAddressListener(new CustomGoodsExChangeDialog.OnAddAddressListener() {
                                        @Override
                                        public void onAddAddress() {
                                            // The current address id is passed to the list screen,
                                            // or 0 when no address is known yet.
                                            launcher.launch(new Intent(GoodsDetailActivity.this,AddressListActivity.class).putExtra("addressId", defaultAddress==null?0:defaultAddress.id));
                                        }
                                    })
                                    .OnConfirmClickListener(new CustomGoodsExChangeDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // An address is required before payment. payType 2 or
                                            // 3 needs the pay password; any other payType orders
                                            // at once.
                                            if (defaultAddress != null) {
                                                if (goodsDetailModel.payType == 2 || goodsDetailModel.payType == 3) {
                                                    // A user with no pay password set is offered
                                                    // PayPassWordActivity instead of the password
                                                    // dialog; the exchange is not resumed automatically
                                                    // afterwards.
                                                    if (GlobalUtil.getUserInfo().userIsSettingPwd == false) {
                                                        new XPopup.Builder(GoodsDetailActivity.this)
                                                                .asCustom(new CustomTextDialog(GoodsDetailActivity.this)
                                                                        .setCancelText("取消")
                                                                        .setConfirmText("去设置")
                                                                        .setTitle("请设置支付密码")
                                                                        .setConfirmTextColor(R.color.color_02FE71)
                                                                        .setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置")
                                                                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                Intent intent = new Intent(GoodsDetailActivity.this, PayPassWordActivity.class);
                                                                                startActivity(intent);
                                                                            }
                                                                        }, null))
                                                                .show();
                                                    } else {
                                                        inputPassword();
                                                    }

                                                } else {
                                                    createOrder();
                                                }
                                            } else {
                                                ToastUtils.show("请选择收货地址");
                                            }
                                        }
                                    }))
                            .show();
                } else if (goodsDetailModel.prizeType == 3) {
                    // Same payment gate as above but without any address or image requirement.
                    if (goodsDetailModel.payType == 2 || goodsDetailModel.payType == 3) {
                        if (GlobalUtil.getUserInfo().userIsSettingPwd == false) {
                            new XPopup.Builder(GoodsDetailActivity.this)
                                    .asCustom(new CustomTextDialog(GoodsDetailActivity.this)
                                            .setCancelText("取消")
                                            .setConfirmText("去设置")
                                            .setTitle("请设置支付密码")
                                            .setConfirmTextColor(R.color.color_02FE71)
                                            .setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置")
                                            .setListener(new CustomTextDialog.OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Intent intent = new Intent(GoodsDetailActivity.this, PayPassWordActivity.class);
                                                    startActivity(intent);
                                                }
                                            }, null))
                                    .show();
                        } else {
                            inputPassword();
                        }

                    } else {
                        createOrder();
                    }

                }else if(goodsDetailModel.prizeType == 4) {
                    // Image-proof exchange dialog; its only active callback is beforeDismiss,
                    // which empties localMediaList.
                    popupView2 = (CustomGoodsExChangeDialog2) new XPopup.Builder(this)
                            .enableDrag(false)
                            .autoFocusEditText(false)
                            .moveUpToKeyboard(false)
                            .autoOpenSoftInput(false)
                            .isViewMode(true)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {

                                }

                                @Override
                                public void beforeShow(BasePopupView popupView) {

                                }

                                @Override
                                public void onShow(BasePopupView popupView) {

                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {

                                }

                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    return false;
                                }

                                @Override
                                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                                }

                                @Override
                                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                                }

                                @Override
                                public void onClickOutside(BasePopupView popupView) {

                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    // Clearing here means reopening the dialog always starts
                                    // without a picked image, so the confirm check at the next
                                    // step fails until the user picks again.
                                    localMediaList.clear();
                                }
                            })
                            .asCustom(new CustomGoodsExChangeDialog2(this)
                                    .setGoodsData(goodsDetailModel)
                                    .setOnClickAddImageListener(new CustomGoodsExChangeDialog2.OnClickAddImageListener() {
                                        @Override
                                        public void onAddImage(ImageView imageView) {
                                            // The dialog passes the ImageView it wants the preview
                                            // in, and select fills it once an image is chosen.
                                            select(imageView);
                                        }
                                    }).setOnConfirmClickListener(new CustomGoodsExChangeDialog2.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // At least one picked image is required; createOrder
                                            // later uploads only the first.
                                            if (localMediaList.size() > 0) {
                                                if (goodsDetailModel.payType == 2 || goodsDetailModel.payType == 3) {
                                                    if (GlobalUtil.getUserInfo().userIsSettingPwd == false) {
                                                        new XPopup.Builder(GoodsDetailActivity.this)
                                                                .asCustom(new CustomTextDialog(GoodsDetailActivity.this)
                                                                        .setCancelText("取消")
                                                                        .setConfirmText("去设置")
                                                                        .setTitle("请设置支付密码")
                                                                        .setConfirmTextColor(R.color.color_02FE71)
                                                                        .setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置")
                                                                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                                                            @Override
                                                                            public void onConfirm() {
                                                                                Intent intent = new Intent(GoodsDetailActivity.this, PayPassWordActivity.class);
                                                                                startActivity(intent);
                                                                            }
                                                                        }, null))
                                                                .show();
                                                    } else {
                                                        inputPassword();
                                                    }

                                                } else {
                                                    createOrder();
                                                }
                                            } else {
                                                ToastUtils.show("请上传图片");
                                            }
                                        }
                                    }))
                            .show();
                }
            } else if (goodsDetailModel.isExchange == 1) {
                ToastUtils.show("由于该商品太受欢迎，已被兑换完啦！明天再来看看");
            } else if (goodsDetailModel.isExchange == 2) {
                if (goodsDetailModel.exchangeType == 2) {
                    ToastUtils.show("你本月该商品的兑换次数已用完，请下个月再来兑换");
                } else if (goodsDetailModel.exchangeType == 3) {
                    ToastUtils.show("该商品已被你兑换，之后将不能再次兑换");
                } else if (goodsDetailModel.exchangeType == 4) {
                    ToastUtils.show("本月该商品已兑完");
                }
            } else if (goodsDetailModel.isExchange == 3) {
                ToastUtils.show("你的元气值不足，想要它吗？快去挣元气吧！");
            } else if (goodsDetailModel.isExchange == 4) {
                ToastUtils.show("你的余额不足，参与花路活动或使用元气兑换获得更多花路红包");
            } else if (goodsDetailModel.isExchange == 5) {
                ToastUtils.show("元气与余额不足，参与花路活动获得更多元气和花路红包");
            }
        }

    }

    /**
     * Opens the pay-password dialog with the keyboard raised and focused, and shows balancePrice
     * as the amount. Collapsing the keyboard, reported as a height of 0, dismisses the dialog, so
     * hiding the keyboard cancels the payment step.
     */
    public void inputPassword() {
        passwordPop = (InputPassWordDialog) new XPopup.Builder(this)
                .moveUpToKeyboard(true)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isViewMode(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                        // 软键盘收起时关闭密码框
                        if (height == 0) {
                            popupView.dismiss();
                        }
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }


                })
                .asCustom(new InputPassWordDialog(this)
                        .setData(goodsDetailModel.balancePrice)
                        .setOnClickListener(new InputPassWordDialog.OnClickPassWordListener() {
                            @Override
                            public void onForget() {
                                // The forget link opens the same screen as password setup, with
                                // isForget set to true.
                                Intent intent = new Intent(GoodsDetailActivity.this, PayPassWordActivity.class);
                                intent.putExtra("isForget", true);
                                startActivity(intent);
                            }

                            @Override
                            public void onConfirm(String password) {
                                checkPassWord(password);
                            }
                        }))
                .show();
    }

    /**
     * Posts the entered password as the oldPwd field of a JSON body to VerificationCodeApi. Code 0
     * closes the password dialog and continues to createOrder; any other code keeps the dialog
     * open, calls setAnimation on it and shows an error toast. A failed request only runs the base
     * failure handling.
     */
    public void checkPassWord(String pwd) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestOldPassWordModel requestOldPassWordModel = new RequestOldPassWordModel();
        requestOldPassWordModel.oldPwd = pwd;
        // Uses OkHttp's RequestBody.create(String, MediaType) with Gson serialisation, so the body
        // holds only the fields set on the model.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestOldPassWordModel), mediaType);
        VerificationCodeApi verificationCodeApi = new VerificationCodeApi();
        EasyHttp.post(this).api(verificationCodeApi).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> mDatas) {
                super.onSucceed(mDatas);
                if (mDatas.getCode() == 0) {
                    if (passwordPop != null && passwordPop.isShow()) {
                        passwordPop.dismiss();
                    }
                    createOrder();
                } else {
                    if (passwordPop != null && passwordPop.isShow()) {
                        passwordPop.setAnimation();
                    }
                    ToastUtils.show("支付密码错误");

                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * For prizeType 4 the picked image must be uploaded first, and the local file path is taken
     * from getRealPath, falling back to getPath when that is null; every other prizeType submits
     * with no image URL.
     */
    public void createOrder(){
        if(goodsDetailModel.prizeType == 4){
            getAliToken(localMediaList.get(0).getRealPath()==null?localMediaList.get(0).getPath():localMediaList.get(0).getRealPath());
        }else{
            submit(null);
        }
    }

    /**
     * Requests an upload token and passes it on to upFile. The request is bound to an
     * ApplicationLifecycle rather than to this activity; any failure shows a single failure toast
     * and stops the flow.
     */
    public void getAliToken(String path) {
        AliUpFileTokenApi aliUpFileTokenApi = new AliUpFileTokenApi();
        EasyHttp.post(new ApplicationLifecycle()).api(aliUpFileTokenApi).request(new HttpCallback<MDatas<AliTokenModel, Object>>(GoodsDetailActivity.this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<AliTokenModel, Object> mDatas) {
                super.onSucceed(mDatas);
                upFile(mDatas.getData(), path);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.show("提交失败");
            }
        });

    }

    /**
     * Uploads the file through AliUpFileUtils and, on success, builds the object's public URL from
     * the token's bucketName and the fileName returned in callBackModel. Only a non-empty URL
     * continues to submit; a null or empty URL or an upload failure shows the failure toast.
     */
    public void upFile(AliTokenModel aliTokenModel, String path) {
        AliUpFileUtils.initOSSClient(GoodsDetailActivity.this, path, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss) {
                String imageUrl = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    submit(imageUrl);
                } else {
                    ToastUtils.show("提交失败");
                }
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.show("提交失败");
            }
        });

    }

    /**
     * Builds the order: consigneeId only when an address is known, gamePayImg only for prizeType
     * 4, quantity always 1, and id as the goods id. For example, a prizeType 3 item with no
     * address sends goodsNum 1 and id with consigneeId left at the model's default.
     */
    public void submit(String url){
        RequestCreateGoodsOrderModel requestCreateGoodsOrderModel = new RequestCreateGoodsOrderModel();
        if (defaultAddress != null) {
            requestCreateGoodsOrderModel.consigneeId = defaultAddress.id;
        }
        if(goodsDetailModel.prizeType == 4){
            requestCreateGoodsOrderModel.gamePayImg = url;
        }
        requestCreateGoodsOrderModel.goodsNum = 1;
        requestCreateGoodsOrderModel.id = id;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestCreateGoodsOrderModel), mediaType);
        CreateGoodsOrderApi createGoodsOrderApi = new CreateGoodsOrderApi();
        EasyHttp.post(this).api(createGoodsOrderApi).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> mDatas) {
                // On success both exchange dialogs are dismissed if they exist, a success toast is
                // shown and the activity finishes; a failure leaves all dialogs open.
                super.onSucceed(mDatas);
                if (popupView != null) {
                    popupView.dismiss();
                }
                if (popupView2 != null) {
                    popupView2.dismiss();
                }
                isRefresh = false;
                ToastUtils.show("兑换成功,可在兑换明细查看");
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    public void orderList(View view) {
        startActivity(new Intent(this, IntegralExchangeOrderActivity.class));
    }

    @Override
    public void initListener() {
        // Pauses the video once the scroll offset passes the banner height plus 20dp and resumes
        // it otherwise, but only when the selected page is type 2. For a 1080 px wide screen at
        // density 3, the threshold is 1080 + 60 = 1140 px.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                Log.e("scrollView", y + "===" + oldY);
                if (bannerData != null && !bannerData.isEmpty() && bannerData.get(bannerPosition).type == 2) {
                    // 视频滑出屏幕后暂停,滑回时继续播放
                    if (y > ScreenUtils.getScreenWidth(GoodsDetailActivity.this) + BGAQRCodeUtil.dp2px(GoodsDetailActivity.this, 20)) {
                        if (mVideoView != null) {
                            mVideoView.pause();
                        }

                    } else {
                        // Runs on every scroll event above the threshold, so resume is called
                        // repeatedly while scrolling near the top.
                        if (mVideoView != null) {
                            mVideoView.resume();
                        }

                    }
                }

            }
        });
    }

    /**
     * Image pages (type 1) ignore clicks; any other type starts playback for that position.
     */
    public void onClickBanner(int position) {
        if (bannerData.get(position).type != 1) {
            startPlay(position);
        }
    }

    /**
     * Releases and detaches the shared player, loads the URL resolved by PreloadManager for the
     * page, adds mTikTokView to the controller and inserts the player at index 0 of
     * mPlayerContainer so it is drawn beneath the container's other children. The container and
     * view used are the ones captured by the most recent video-page bind.
     */
    private void startPlay(int pos) {
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        String playUrl = mPreloadManager.getPlayUrl(bannerData.get(pos).url);
        mVideoView.setUrl(playUrl);
        mController.addControlComponent(mTikTokView, true);
        mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
    }

    /**
     * Opens the gallery for exactly one image, with the camera available and compression applied
     * above the minimum size. On a result the pick replaces localMediaList, the upload dialog is
     * updated, and the preview ImageView is made visible and loaded from the real path or, when
     * that is null, the path. Cancelling leaves localMediaList as it was.
     */
    public void select(ImageView imageView) {
        //从相册选择一张图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(1024)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The returned list replaces the field outright, so only the latest pick
                        // is kept.
                        localMediaList = result;
                        if(popupView2!=null){
                            popupView2.setQrCodeImage(result);
                        }
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(GoodsDetailActivity.this)
                                .load(result.get(0).getRealPath()==null?result.get(0).getPath():result.get(0).getRealPath())
                                .dontAnimate()
                                .into(imageView);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Banner adapter whose view type is the item's type field: 1 binds the image layout and every
     * other value binds the video layout.
     */
    public class MultiViewTypesAdapter extends BaseBannerAdapter<IntegralGoodsDetailModel.ImgModel> {

        @Override
        public int getLayoutId(int viewType) {
            if (viewType == 1) {
                return R.layout.item_banner;
            } else {
                return R.layout.item_banner_video;
            }
        }

        @Override
        protected void bindData(BaseViewHolder<IntegralGoodsDetailModel.ImgModel> holder, IntegralGoodsDetailModel.ImgModel data, int position, int pageSize) {
            // Recorded for onViewDetachedFromWindow, which inspects only this last bound position.
            mPosition = position;
            if (getViewType(position) == 1) {
                ImageView bannerImgView = holder.findViewById(R.id.bannerImgView);
                Glide.with(GoodsDetailActivity.this)
                        .load(data.url)
                        .dontAnimate()
                        .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                        .into(bannerImgView);
            } else {
                // Video pages overwrite the activity's player-related fields with this page's
                // views, which is how startPlay finds a container to insert the player into.
                mTikTokView = holder.findViewById(R.id.tiktok_View);
                startPlay = mTikTokView.findViewById(R.id.start_play);
                ViewGroup.LayoutParams layoutParams1 = startPlay.getLayoutParams();
                // The start button is fixed at 50dp square.
                layoutParams1.height = BGAQRCodeUtil.dp2px(GoodsDetailActivity.this, 50);
                layoutParams1.width = BGAQRCodeUtil.dp2px(GoodsDetailActivity.this, 50);
                startPlay.setLayoutParams(layoutParams1);
                mThumb = mTikTokView.findViewById(R.id.thumb);
                // The thumbnail height is set to the screen width in pixels, matching the square
                // banner; for a 1080 px wide screen the thumbnail is 1080 px tall and
                // center-cropped.
                WindowManager wm = GoodsDetailActivity.this.getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                //获得屏幕宽度
                int width = dm.widthPixels;
                ViewGroup.LayoutParams layoutParams = mThumb.getLayoutParams();
                layoutParams.height = width;
                mThumb.setLayoutParams(layoutParams);
                mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mPlayerContainer = holder.findViewById(R.id.container);
                // Registers the page's video URL for preloading under its position; the same URL
                // is later resolved through getPlayUrl in startPlay.
                PreloadManager.getInstance(GoodsDetailActivity.this).addPreloadTask(data.url, position);
                // The thumbnail is loaded from the video URL with an OSS video-processing query
                // appended, so a still frame of the video is shown instead of the video file.
                Glide.with(GoodsDetailActivity.this)
                        .load(data.url + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                        .dontAnimate()
                        .into(mThumb);
            }
        }

        @Override
        protected int getViewType(int position) {
            // Reads bannerData by position, so it must match the data the banner was last
            // refreshed with.
            return bannerData.get(position).type;
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder<IntegralGoodsDetailModel.ImgModel> holder) {
            super.onViewDetachedFromWindow(holder);
            // Drops the preload task only when the last bound position is 0 and that page is not
            // an image page.
            if (mPosition == 0 && bannerData.get(mPosition).type != 1) {
                PreloadManager.getInstance(holder.itemView.getContext())
                        .removePreloadTask(bannerData.get(mPosition).url);
            }
        }
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Releases the player, clears every preload task and unregisters the result launcher once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
        if (launcher != null) {
            launcher.unregister();
        }
    }

    /**
     * Resumes playback only if the selected page is type 2, so returning to the screen while an
     * image page is shown keeps the player paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            if (bannerData!=null && !bannerData.isEmpty() &&bannerData.get(bannerPosition).type == 2) {
                mVideoView.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Lets the player handle back first; when its onBackPressed returns true the activity stays
     * open, otherwise the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView != null &&
                mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
