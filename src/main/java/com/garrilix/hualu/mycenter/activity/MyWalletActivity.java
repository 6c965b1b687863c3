/*
 * Shows the user's wallet: a balance card whose look depends on whether a withdrawal account is
 * bound, a looping banner that opens three web pages, and a paged list of income and expense
 * records filtered by tab. loadData fetches account info and the first record page together.
 * Pull-to-refresh on refreshView, a tab change and a true RxBus WITHDRAWAL event each reset
 * pageNo, loadIndex and isLoad before reloading, while load-more on refreshLayout advances them
 * and appends. Binding an account posts it, updates the card at once, then re-fetches account info
 * so accountInfo is current for the withdrawal screen, which is gated on isBiding. The RxBus
 * subscription made in initView is disposed in onDestroy.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivityWalletBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.adapter.WalletRecordAdapter;
import com.garrilix.hualu.mycenter.api.BidingAccountApi;
import com.garrilix.hualu.mycenter.api.BidingAccountInfoApi;
import com.garrilix.hualu.mycenter.api.WalletRecordApi;
import com.garrilix.hualu.mycenter.model.RequestBidingAccountModel;
import com.garrilix.hualu.mycenter.model.RequestWalletRecordModel;
import com.garrilix.hualu.mycenter.model.WalletAccountInfo;
import com.garrilix.hualu.mycenter.model.WalletRecordModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.BidingAccountDialog;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;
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

public class MyWalletActivity extends BaseDarkUiActivity {
    private ActivityWalletBinding binding;
    /**
     * Tab labels 'All', 'Income' and 'Expense'; their order fixes the position-to-type mapping in
     * the tab listener.
     */
    private String[] titles = {"全部", "收入", "支出"};
    /**
     * Backing list shared with recordAdapter; replies are appended to it, and it is cleared only
     * when isLoad is false.
     */
    private List<WalletRecordModel> recordModels = new ArrayList<>();
    private WalletRecordAdapter recordAdapter;
    /**
     * 1-based page number sent with each record request; reset to 1 for every fresh load.
     */
    private int pageNo = 1;
    /**
     * id of the last record currently held, sent with pageNo so the request can continue after it;
     * 0 on a fresh load.
     */
    private int loadIndex;
    private View emptyView;

    /**
     * Set true once account info shows a non-empty account address or a bind succeeds;
     * toWithdrawal refuses to proceed while it is false.
     */
    private boolean isBiding;

    /**
     * Latest account info reply, forwarded to WithdrawalActivity as an extra.
     */
    private WalletAccountInfo accountInfo;
    /**
     * RxBus subscription made in initView, held so onDestroy can dispose it.
     */
    private Disposable subscribe;

    /**
     * When true, the next record reply is appended to recordModels; when false, it replaces the
     * list.
     */
    private boolean isLoad;

    /**
     * Record filter sent to the server: 2 for the All tab, 1 for Income, 0 for Expense; it starts
     * at 2 to match the first tab.
     */
    private int type = 2;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityWalletBinding.inflate(inflater, container, false);
        // Gives the layout's binding expressions access to this activity.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A true WITHDRAWAL event resets paging to a fresh load and reloads both balance and
        // records; false events are ignored.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.WITHDRAWAL, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            isLoad = false;
                            pageNo = 1;
                            loadIndex = 0;
                            loadData();
                        }
                    }
                });
        setTitle("我的钱包");
        setRightText("提现记录");
        setRightTextColor(getResources().getColor(R.color.color_A1A1A1));
        // Empty-state view with its own image and text, inflated without a parent and handed to
        // the adapter.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView img = emptyView.findViewById(R.id.imageView);
        img.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("你还没有收支明细哦");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WalletRecordAdapter(recordModels);
        recordAdapter.setEmptyView(emptyView);
        // Kept hidden until the first record reply shows whether the list is empty, so it does not
        // appear before data arrives.
        recordAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
        // refreshLayout serves only load-more and refreshView only pull-to-refresh; the two
        // listeners in initListener split the work the same way.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshView.setEnableLoadMore(false);
        // Retry on the multi-state page reruns the full loadData.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        initTab();
        initBanner();
    }

    /**
     * 初始化Banner
     */
    public void initBanner(){
        // Keeps the banner at a 1500:240 width-to-height ratio using integer division; for a 1080
        // px wide screen, 240 * 1080 / 1500 = 172 px.
        int width = ScreenUtils.getScreenWidth(this);
        int height = 240 * width / 1500;

        ViewGroup.LayoutParams lp = binding.banner.getLayoutParams();
        lp.height = height;
        binding.banner.setLayoutParams(lp);

        binding.banner.setLifecycleRegistry(getLifecycle())
                .setOffScreenPageLimit(3)
                .setAdapter(new SimpleAdapter())
                .setIndicatorVisibility(View.GONE)
                .setIndicatorGravity(0)
                .setIndicatorView(binding.indicatorView)
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(BannerUtils.dp2px(5))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ADADAD), getResources().getColor(R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // onClickBanner runs only when XClickUtil.isFastDoubleClick(view, 1000)
                        // returns true.
                        if(XClickUtil.isFastDoubleClick(clickedView,1000)) {
                            onClickBanner(position);
                        }

                    }
                })
                .setCanLoop(true)
                .setAutoPlay(true)
                .create();


        // Order matters: positions 0, 1 and 2 in this list are the positions onClickBanner maps to
        // the task center page, the invite page and the lucky wheel page.
        List<Drawable> list = new ArrayList<>();
        list.add(getResources().getDrawable(R.drawable.tixian_banner_qiandao));
        list.add(getResources().getDrawable(R.drawable.tixian_banner_yaoqinghaoyou));
        list.add(getResources().getDrawable(R.drawable.tixian_banner_xingyundazhuanpan));
        binding.banner.refreshData(list);
    }

    /**
     * Opens BaseStatusWebViewActivity with a web URL chosen by banner position, adding app=1 and
     * the login token to the query; positions outside 0 to 2 do nothing.
     */
    public void onClickBanner(int position ){
        if(position==0){
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            // The token query value is the second space-separated part of GlobalUtil.getToken(); a
            // token 'prefix value' sends 'value'.
            intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
            intent.putExtra("title", "任务中心");
            startActivity(intent);
        }else if(position==1){
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            intent.putExtra("url", WebUrlUtil.getInvitationHtml()+"?type=2&app=1"+"&token=" + GlobalUtil.getToken().split(" ")[1]);
            intent.putExtra("title", "邀请好友");
            startActivity(intent);
        }else if(position ==2){
            //打开幸运大转盘
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            intent.putExtra("url", WebUrlUtil.getLuckyTurntableHtml()+"?token=" + GlobalUtil.getToken().split(" ")[1] +"&app=1");
            intent.putExtra("title", "");
            startActivity(intent);
        }
    }

    /**
     * 初始化tab
     */
    public void initTab() {
        // Each tab is added empty and then labelled from titles by the same index.
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            binding.tabLayout.getTabAt(i).setText(titles[i]);
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                final View view = tab.view;
                // Consuming long clicks, and clearing the tooltip on API 26 and above where
                // setTooltipText exists, stops a long press on a tab from producing a tooltip.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    view.setTooltipText(null);
                }
            }
        }
    }

    /**
     * Fetches the balance card and the current record page as two independent requests; each ends
     * the pull-to-refresh animation on its own.
     */
    @Override
    public void loadData() {
        getAccountInfo();
        getRecord();
    }


    /**
     * 获取收支明细
     */
    public void getRecord() {
        // Page size is fixed at 20; onSucceed compares the reply against the same number to decide
        // whether more pages may exist.
        RequestWalletRecordModel model = new RequestWalletRecordModel();
        model.pageNo = pageNo;
        model.pageSize = 20;
        model.loadIndex = loadIndex;
        model.type = type;
        MediaType mediaType = MediaType.parse( "application/json; charset=utf-8");
        // The request model is serialized with the shared Gson instance into a JSON body.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new WalletRecordApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<WalletRecordModel>, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<List<WalletRecordModel>, Object> datas) {
                        super.onSucceed(datas);
                        // Both layouts are finished whichever action started the request, since
                        // refresh, tab changes and load-more all arrive here.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshView.finishRefresh();
                        // A fresh load from a tab change, refresh or withdrawal event drops old
                        // rows; load-more keeps them.
                        if (!isLoad) {
                            recordModels.clear();
                        }
                        // A full page of 20 re-enables load-more; a shorter or null page marks the
                        // end, so a reply of 13 rows stops further load-more.
                        if (datas.getData() != null && datas.getData().size() >= 20) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (datas.getData() != null) {
                            recordModels.addAll(datas.getData());
                            // setList hands the same shared list back to the adapter after
                            // appending.
                            recordAdapter.setList(recordModels);
                        }
                        // Shows the empty view only when nothing is held after merging, which also
                        // covers a null reply on a fresh load.
                        if (recordModels == null || recordModels.size() == 0) {
                            recordAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        } else {
                            recordAdapter.getEmptyLayout().setVisibility(View.GONE);
                        }
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Both finish calls pass false so the layouts end in their failed state
                        // rather than a completed one.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshView.finishRefresh(false);
                    }
                });
    }

    /**
     * Fills the balance card from the account info reply and chooses between the bound and unbound
     * layouts.
     */
    public void getAccountInfo() {
        EasyHttp.post(this)
                .api(new BidingAccountInfoApi())
                .request(new HttpCallback<MDatas<WalletAccountInfo, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshView.finishRefresh(false);
                    }

                    @Override
                    public void onSucceed(MDatas<WalletAccountInfo, Object> datas) {
                        super.onSucceed(datas);
                        binding.refreshView.finishRefresh();
                        if (binding.balance != null){
                            binding.balance.setText(datas.getData().balance);
                        }
                        // Stored before the layout switch so toWithdrawal forwards the latest
                        // reply.
                        accountInfo = datas.getData();
                        // Unbound when there is no account object or its address is null or empty:
                        // the withdraw button is hidden, and dark text is used on the unbound
                        // card.
                        if (datas.getData().accountInfo == null || datas.getData().accountInfo.accountAddress == null || TextUtils.isEmpty(datas.getData().accountInfo.accountAddress)) {
                            binding.boundLayout.setVisibility(View.GONE);
                            binding.unboundedLayout.setVisibility(View.VISIBLE);
                            binding.withdrawalButton.setVisibility(View.GONE);
                            binding.imgBg.setBackgroundResource(R.mipmap.qianbao_zhanghukapian_weibangding);
                            binding.text.setTextColor(getResources().getColor(R.color.color_5A5A5A));
                            binding.balance.setTextColor(getResources().getColor(R.color.color_000000));
                        } else {
                            // The bound branch mirrors the bind success handler: white balance
                            // text on the bound card, with the account address and name shown.
                            binding.imgBg.setBackgroundResource(R.mipmap.qianbao_zhanghukapian_bangding);
                            isBiding = true;
                            binding.account.setText(datas.getData().accountInfo.accountAddress);
                            binding.name.setText(datas.getData().accountInfo.accountName);
                            binding.withdrawalButton.setVisibility(View.VISIBLE);
                            binding.boundLayout.setVisibility(View.VISIBLE);
                            binding.unboundedLayout.setVisibility(View.GONE);
                            binding.text.setTextColor(getResources().getColor(R.color.color_898989));
                            binding.balance.setTextColor(getResources().getColor(R.color.white));
                        }

                    }
                });
    }


    @Override
    public void onClickRight(View v) {
        super.onClickRight(v);
        // The right title text 'Withdrawal records' opens WithdrawalRecordActivity.
        startActivity(new Intent(this, WithdrawalRecordActivity.class));
    }

    @Override
    public void initListener() {
        // Only onLoadMore acts on this layout, since refresh is disabled on refreshLayout in
        // initView.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Switches to append mode and advances the cursor: with rows held, loadIndex
                // becomes the last row's id and pageNo goes up by one, e.g. from 1 to 2; with
                // none, it restarts at page 1 with loadIndex 0.
                isLoad = true;
                if (recordModels.size() > 0) {
                    loadIndex = recordModels.get(recordModels.size() - 1).id;
                    pageNo++;
                } else {
                    loadIndex = 0;
                    pageNo = 1;
                }
                getRecord();
            }
        });
        // Pull-to-refresh resets paging and reloads both account info and records.
        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo = 1;
                loadIndex = 0;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to the server filter: 0 to 2, 1 to 1, any other position to 0;
                // then reloads only the records from page 1.
                int position = tab.getPosition();
                if (position == 0) {
                    type = 2;
                } else if (position == 1) {
                    type = 1;
                } else {
                    type = 0;
                }
                isLoad = false;
                pageNo = 1;
                loadIndex = 0;
                getRecord();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * banner适配器
     */
    public class SimpleAdapter extends BaseBannerAdapter<Drawable> {

        @Override
        protected void bindData(BaseViewHolder<Drawable> holder, Drawable data, int position, int pageSize) {
            // Loads the local drawable through Glide into the banner item, using a light grey
            // color as placeholder and error image.
            ImageView imageView = holder.findViewById(R.id.bannerImgView);
            Glide.with(MyWalletActivity.this)
                    .load(data)
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                    .into(imageView);

        }

        @Override
        public int getLayoutId(int viewType) {
            // Each page uses item_banner, which must contain bannerImgView for bindData.
            return R.layout.item_banner;
        }
    }


    /**
     * 绑定账号
     */
    public void bidingAccount(View view) {
        // Opens the bind dialog; its confirm callback passes the entered account and name to the
        // two-argument bidingAccount.
        new XPopup.Builder(this)
                .asCustom(new BidingAccountDialog(this)
                        .setOnConfirmClickListener(new BidingAccountDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(String account, String name) {
                                bidingAccount(account, name);
                            }
                        }))
                .show();
    }

    /**
     * 绑定账号
     */
    public void bidingAccount(final String account, final String name) {
        // Sends the entered address and name with type fixed at 2.
        RequestBidingAccountModel model = new RequestBidingAccountModel();
        model.accountAddress = account;
        model.accountName = name;
        model.type = 2;
        MediaType mediaType = MediaType.parse( "application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new BidingAccountApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                        // Switches the card to the bound state at once, then calls getAccountInfo
                        // so accountInfo and the balance reflect the server after binding; without
                        // that call toWithdrawal would forward the older reply.
                        binding.imgBg.setBackgroundResource(R.mipmap.qianbao_zhanghukapian_bangding);
                        isBiding = true;
                        binding.account.setText(account);
                        binding.name.setText(name);
                        binding.boundLayout.setVisibility(View.VISIBLE);
                        binding.unboundedLayout.setVisibility(View.GONE);
                        binding.withdrawalButton.setVisibility(View.VISIBLE);
                        binding.text.setTextColor(getResources().getColor(R.color.color_898989));
                        binding.balance.setTextColor(getResources().getColor(R.color.white));
                        getAccountInfo();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Increments requestCount when the bind request ends, whether it succeeded
                        // or failed.
                        requestCount++;
                    }
                });
    }

    /**
     * 提现
     */
    public void toWithdrawal(View view) {
        // Withdrawal needs a bound account; until isBiding is set, only a toast asking the user to
        // bind an account is shown.
        if (!isBiding) {
            ToastUtils.show("请先绑定支付宝账号");
            return;
        }
        Intent intent = new Intent(this, WithdrawalActivity.class);
        // Passes the latest account info reply to the withdrawal screen.
        intent.putExtra("accountInfo", accountInfo);
        startActivity(intent);
    }

    /**
     * 按用户认证状态弹出对应提示
     */
    public void getUserAuth() {
        // Picks a dialog by studentAuth. A value of 3 shows a not-approved message whose confirm
        // opens DepartmentsActivity to resubmit. A value of 1 shows an under-review message whose
        // buttons do nothing further. Any other value shows CustomNextSchoolDialog, whose confirm
        // also opens DepartmentsActivity.
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            // Touches outside do not dismiss these dialogs.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定").setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(MyWalletActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        } else if(GlobalUtil.getUserInfo().studentAuth == 1){
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定").setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            })).show();
        }else {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CustomNextSchoolDialog(this)
                            .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(MyWalletActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops WITHDRAWAL events from calling loadData on a destroyed activity; the
        // null check covers the case where initView never ran.
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
            }
        }
    }
}
