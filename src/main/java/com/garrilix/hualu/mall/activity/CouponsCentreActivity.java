/*
 * Shows a paged list of claimable coupons and lets the user claim them or follow each coupon's
 * jump target. initListener's refresh and load-more handlers set pageNo and isLoad before calling
 * loadData. The loadData callback reads isLoad to decide whether the response replaces or extends
 * couponsCentreModelList, the list the adapter displays. Item button taps either claim through
 * receive, check student authentication, open the invitation page, or navigate once a coupon is
 * already received. Any coupon marked received sets isUpdate, and every exit path (back key,
 * onBack) then returns RESULT_OK so the caller can reload its own coupon list.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivityCouponsCentreBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mall.adapter.CouponsCenterAdapter;
import com.garrilix.hualu.mall.api.CouponsCentreApi;
import com.garrilix.hualu.mall.api.CouponsCentreModel;
import com.garrilix.hualu.mall.api.CouponsReceiveApi;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description: 优惠券中心
 */
public class CouponsCentreActivity extends BaseDarkStatusActivity {
    public static final String IS_BACK = "is_back";
    private ActivityCouponsCentreBinding binding;
    /**
     * Page number sent with each request: it starts at 1, a refresh resets it to 1, load-more
     * increments it, and a failed load-more decrements it again.
     */
    private int pageNo = 1;
    /**
     * Page size serialized into the request body alongside pageNo.
     */
    private int pageSize = 30;
    /**
     * True when the current request is a load-more, so the response is appended; false for the
     * first load and refreshes, which replace the list.
     */
    private boolean isLoad;
    /**
     * Read from the IS_BACK extra; it decides whether tapping an already received coupon closes
     * this screen with a result or opens the goods category screen.
     */
    private boolean isBack;
    /**
     * Set once any coupon is marked received here; it makes leaving the screen report RESULT_OK.
     */
    private boolean isUpdate;

    /**
     * Backing list handed to the adapter; it is mutated in place and the adapter is notified of
     * each change, so it must not be reassigned.
     */
    private List<CouponsCentreModel> couponsCentreModelList = new ArrayList<>();
    private CouponsCenterAdapter couponAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityCouponsCentreBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        getImmersionBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.color_0E0E0E)
                .statusBarDarkFont(false, 0.2f)
                .init();

        // Defaults to false when the launching intent has no IS_BACK extra.
        isBack = getIntent().getBooleanExtra(IS_BACK, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponsCenterAdapter(couponsCentreModelList);
        binding.recyclerView.setAdapter(couponAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("没有可以领取的优惠券");
        // The empty view is attached but hidden at once, so it does not appear before the first
        // response; loadData shows it only after a successful response leaves the list empty.
        couponAdapter.setEmptyView(emptyView);
        couponAdapter.getEmptyLayout().setVisibility(View.GONE);

        // Without this registration the child click listener in initListener never fires for the
        // item's button.
        couponAdapter.addChildClickViewIds(R.id.button);

        // The retry action on the multi-state page repeats the request; a failed load-more
        // stepped pageNo back, so it is stepped forward again to re-request that page.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer multiStateContainer) {
                if (isLoad) {
                    pageNo++;
                }
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The paging parameters travel as a JSON body built with the shared Gson instance rather
        // than as query parameters.
        BaseRequestPageModel requestPageModel = new BaseRequestPageModel();
        requestPageModel.pageNo = pageNo;
        requestPageModel.pageSize = pageSize;

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestPageModel), MEDIA_TYPE_JSON);

        EasyHttp.post(this)
                .api(new CouponsCentreApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<CouponsCentreModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<CouponsCentreModel>, Object> result) {
                        super.onSucceed(result);
                        // Both indicators are stopped on every successful response, whichever
                        // action started the request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A non-zero code leaves the list and the empty view as they were.
                        if (result.getCode() == 0) {
                            // On a first load or refresh, the old items are removed and the
                            // adapter notified before the new page is added.
                            if (!isLoad) {
                                int removeSize = couponsCentreModelList.size();
                                couponsCentreModelList.clear();
                                couponAdapter.notifyItemRangeRemoved(0, removeSize);
                            }

                            // List size before appending, used as the start position for the
                            // insertion notice.
                            int size = couponsCentreModelList.size();
                            // Load-more stays enabled only when a page brings at least 20 items:
                            // 25 items allow another load-more, while 10 items or a null payload
                            // mark the list as having no more data.
                            if (result.getData() != null && result.getData().size() >= 20) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData() != null) {
                                couponsCentreModelList.addAll(result.getData());
                            }

                            // The empty view is shown only when the list is still empty after a
                            // successful response.
                            if (couponsCentreModelList != null && couponsCentreModelList.size() > 0) {
                                couponAdapter.getEmptyLayout().setVisibility(View.GONE);
                            } else {
                                couponAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }

                            // For load-more only the new range is announced, for example 30
                            // existing items plus 20 new ones inserts positions 30 to 49; after a
                            // refresh the whole list is rebound.
                            if (isLoad) {
                                couponAdapter.notifyItemRangeInserted(size, result.getData() != null ? result.getData().size() : 0);
                            } else {
                                couponAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing false marks the refresh or load as failed; a failed load-more
                        // steps pageNo back so the same page is requested next time.
                        if (isLoad) {
                            pageNo--;
                        }
                        // Both indicators are finished because the callback does not know which
                        // action started the request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void initListener() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse range scrolled: 0 when fully expanded (image opaque,
                // title hidden), 1 when fully collapsed; an offset of -100 with a range of 200
                // gives 0.5 for each.
                float alpha = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                binding.imageView.setAlpha(1 - alpha);
                binding.titleText.setAlpha(alpha);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoad must be set before loadData so the response is appended.
                isLoad = true;
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 with isLoad false makes the response replace the whole list.
                isLoad = false;
                pageNo = 1;
                loadData();
            }
        });
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tap is handled only when XClickUtil.isFastDoubleClick returns true for this
                // view with a 500 ms window.
                if (XClickUtil.isFastDoubleClick(view, 500)) {
                    // An already received coupon acts as a shortcut: it returns RESULT_OK to the
                    // caller when opened with IS_BACK, or otherwise opens GoodsCategoryActivity
                    // with categoryTitleId 0.
                    if (couponsCentreModelList.get(position).isReceive) {
                        if (isBack) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Intent intent = new Intent(CouponsCentreActivity.this, GoodsCategoryActivity.class);
                            intent.putExtra("categoryTitleId", 0);
                            startActivity(intent);
                        }
                    } else {
                        // An "auth" coupon needs no claim request: when studentAuth is 2 it is
                        // only marked received locally, and any other status goes to checkAuth.
                        if ("auth".equals(couponsCentreModelList.get(position).jumpTarget)) {
                            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                                couponsCentreModelList.get(position).isReceive = true;
                                // The "couponsStatus" payload lets the adapter rebind just the
                                // status part of the row.
                                couponAdapter.notifyItemChanged(position, "couponsStatus");
                                isUpdate = true;
                            } else {
                                checkAuth();
                            }
                        } else if ("invitation".equals(couponsCentreModelList.get(position).jumpTarget)) {
                            Intent intent = new Intent(CouponsCentreActivity.this, BaseStatusWebViewActivity.class);
                            // The token query parameter is the second space-separated part of the
                            // stored token string, appended with type=2 and app=1.
                            intent.putExtra("url", WebUrlUtil.getInvitationHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                            intent.putExtra("title", "邀请好友");
                            startActivity(intent);
                        } else {
                            // Any other jump target is claimed through the network by position.
                            receive(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks a dialog from studentAuth: 3 shows a rejection notice whose confirm opens
     * DepartmentsActivity, 1 shows an under-review notice whose buttons do nothing, and any other
     * value shows CustomNextSchoolDialog whose confirm opens DepartmentsActivity. None of the
     * dialogs can be dismissed by touching outside them.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(CouponsCentreActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                    ).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent("您提交的资料正在审核当中，审核通过后即可获得该优惠券，请悉知！")
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    })
                    ).show();
        } else {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            new CustomNextSchoolDialog(this)
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(CouponsCentreActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                    ).show();
        }
    }

    /**
     * Posts the coupon's id; on code 0 it marks the same row received and sets isUpdate. Failures
     * fall through to the base callback only, so the row stays unclaimed.
     */
    public void receive(int position) {
        EasyHttp.post(this)
                .api(new CouponsReceiveApi(couponsCentreModelList.get(position).id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() == 0) {
                            ToastUtils.show("领取成功");
                            couponsCentreModelList.get(position).isReceive = true;
                            couponAdapter.notifyItemChanged(position, "couponsStatus");
                            isUpdate = true;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A zero repeat count handles only the first key-down event, and returning true consumes
        // it so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isUpdate) {
                setResult(RESULT_OK);
            }

            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Same exit rule as the back key: RESULT_OK is set only if some coupon was marked received
     * here.
     */
    public void onBack(View view) {
        if (isUpdate) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
