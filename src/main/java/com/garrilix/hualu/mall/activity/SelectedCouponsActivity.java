/*
 * Lists the user's coupons for an order and returns the chosen coupon id and amount, together with
 * the number of usable coupons. The order totals and the current selection arrive as Intent
 * extras. loadData posts them as JSON with paging fields, then either replaces or appends the list
 * depending on isLoad, which the refresh and load-more listeners set along with pageNo. Tapping a
 * usable coupon makes it the only selection, or clears it, and returns at once. The toolbar back
 * and the hardware back both return the selection unchanged. A RESULT_OK from the coupon centre
 * reloads from page 1.
 */
package com.garrilix.hualu.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySelectedCouponsBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.SelectedCouponsAdapter;
import com.garrilix.hualu.mall.api.MyCouponsApi;
import com.garrilix.hualu.mall.model.CouponsInfo;
import com.garrilix.hualu.mall.model.RequestMyCouponsModel;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectedCouponsActivity extends BaseDarkUiActivity {
    @NonNull
    @Override
    protected View initContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        // The binding is assigned before the other setup methods use it, and setViewModel(this)
        // exposes public handlers such as moreCoupons and onBack to the layout.
        binding = ActivitySelectedCouponsBinding.inflate(inflater, group, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }
    private ActivitySelectedCouponsBinding binding;
    /**
     * Pages start at 1. Load-more increments pageNo before requesting, and onFail decrements it to
     * undo a failed page.
     */
    private int pageNo=1;
    /**
     * This size is sent to the server, but the more-data test in loadData compares against 20. A
     * page of 25 items keeps load-more enabled, while a page of 15 ends it.
     */
    private int pageSize=30;
    public static final String COUPON_ID = "couponId";
    /**
     * A value of 0 means no coupon is selected, both on entry and after a coupon is deselected.
     */
    private int couponId;
    public static final String COUPON_AMOUNT = "couponAmount";
    /**
     * Returned to the caller under COUPON_AMOUNT, together with couponId.
     */
    private double couponValue;
    public static final String COUPON_CAN_USE_NUM = "coupon_can_use_num";
    /**
     * Taken from the last successful response and returned with every result; it stays 0 if no
     * load has succeeded.
     */
    private int canUseNum;
    private List<CouponsInfo.CouponsModel> couponsModelList=new ArrayList<>();
    private SelectedCouponsAdapter couponsAdapter;
    private double goodsTotalPrice;
    /**
     * Sent to the server as couponTotalPrice, alongside goodsTotalPrice sent as totalPrice.
     */
    private double flashSaleTotalPrice;
    public static final String GOODS_TOTAL_PRICE = "totalPrice";
    public static final String FLASH_SALE_TOTAL_PRICE = "flash_sale_total_price";

    @Override
    public void initView() {
        setTitle("选择优惠券");
        couponId = getIntent().getIntExtra(COUPON_ID, 0);
        couponValue = getIntent().getDoubleExtra(COUPON_AMOUNT, 0);
        goodsTotalPrice = getIntent().getDoubleExtra(GOODS_TOTAL_PRICE, 0);
        flashSaleTotalPrice = getIntent().getDoubleExtra(FLASH_SALE_TOTAL_PRICE, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponsAdapter=new SelectedCouponsAdapter(couponsModelList);
        binding.recyclerView.setAdapter(couponsAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView=emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView emptyTip=emptyView.findViewById(R.id.dataTip);
        emptyTip.setText("没有可用的优惠券,赶快去领取吧");
        couponsAdapter.setEmptyView(emptyView);
        couponsAdapter.getEmptyLayout().setVisibility(View.GONE);
        multiStateContainer= MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer container) {
                // After a failed load-more, onFail has already stepped pageNo back, so this
                // increment requests the same page again. For example, page 2 fails, pageNo drops
                // to 1, and the retry sets it back to 2.
                if (isLoad){
                    pageNo++;
                }
                loadData();
            }
        });
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result !=null && result.getResultCode()== Activity.RESULT_OK){
                            // Resets to a replacing load of page 1 so that coupons claimed in the
                            // coupon centre appear.
                            isLoad = false;
                            pageNo = 1;
                            loadData();
                        }
                    }
                }
        );
    }

    @Override
    public void loadData() {
        RequestMyCouponsModel myCouponsModel = new RequestMyCouponsModel();
        myCouponsModel.pageNo=pageNo;
        myCouponsModel.pageSize=pageSize;
        myCouponsModel.opt = 2;
        myCouponsModel.totalPrice = goodsTotalPrice;
        myCouponsModel.couponTotalPrice = flashSaleTotalPrice;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The request model is serialized with the shared Gson instance into a JSON body.
        RequestBody requestBody = RequestBody.create( GsonFactory.getSingletonGson().toJson(myCouponsModel),mediaType);
        EasyHttp.post(this)
                .api(new MyCouponsApi()).body(requestBody)
                .request(new HttpCallback<MDatas<CouponsInfo, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<CouponsInfo, Object> data) {
                        super.onSucceed(data);
                        // Both finishers are called because either a refresh or a load-more may
                        // have started this request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (data.getCode() == 0 ) {
                            if (data.getData()!=null){
                                canUseNum = data.getData().canUseNum;
                            }
                            // For a refresh, the old items are cleared and their removal is
                            // announced before the new page is added; listSize is captured first
                            // because clear() empties the list.
                            if (!isLoad){
                                int listSize = couponsModelList.size();
                                couponsModelList.clear();
                                couponsAdapter.notifyItemRangeRemoved(0,listSize);
                            }
                            // listSize2 is the count before appending, used below as the start of
                            // the inserted range.
                            int listSize2 = couponsModelList.size();
                            if (data.getData() !=null && data.getData().list.size()>=20){
                                binding.refreshLayout.setNoMoreData(false);
                            }else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (data.getData()!= null){
                                for (int i = 0; i< data.getData().list.size(); i++){
                                    // The coupon matching the current couponId is flagged so that
                                    // an earlier choice stays highlighted across reloads and
                                    // pages.
                                    if (couponId == data.getData().list.get(i).id){
                                        data.getData().list.get(i).isSelected = true;
                                    }
                                }
                                couponsModelList.addAll(data.getData().list);
                            }
                            if (couponsModelList!= null && couponsModelList.size()>0){
                                couponsAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }else {
                                couponsAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            // Load-more announces only the appended range. For example, 30 items
                            // plus 20 new ones gives notifyItemRangeInserted(30, 20). A refresh
                            // redraws the whole list.
                            if (isLoad){
                                couponsAdapter.notifyItemRangeInserted(listSize2,couponsModelList.size()-listSize2);
                            }else {
                                couponsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only load-more pages above 1 are rolled back, so the next load-more or
                        // retry asks for the same page again.
                        if (isLoad && pageNo > 1){
                            pageNo--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Returns the selection unchanged as RESULT_OK, so the caller always receives the id, the
     * amount and canUseNum.
     */
    @Override
    public void onBack(View view) {
        Intent intent = new Intent();
        intent.putExtra(COUPON_ID, couponId);
        intent.putExtra(COUPON_AMOUNT, couponValue);
        intent.putExtra(COUPON_CAN_USE_NUM, canUseNum);
        setResult(Activity.RESULT_OK, intent);
        super.onBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 skips the auto-repeats of a held key. Returning true consumes the
        // event after the result has been set.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra(COUPON_ID, couponId);
            intent.putExtra(COUPON_AMOUNT, couponValue);
            intent.putExtra(COUPON_CAN_USE_NUM, canUseNum);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When true, the next response is appended to the list; when false, it replaces the list.
     */
    private boolean isLoad;
    @Override
    public void initListener() {
        couponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Taps on coupons whose canUse is false do nothing.
                if (couponsModelList.get(position).canUse){
                    // This loop keeps at most one coupon selected. Tapping the selected coupon
                    // again deselects it, which returns id 0 and amount 0.
                    for (int i = 0; i < couponsModelList.size(); i++){
                        if (i == position){
                            couponsModelList.get(position).isSelected = ! couponsModelList.get(position).isSelected;
                        }else {
                            couponsModelList.get(i).isSelected = false;
                        }
                    }
                    couponsAdapter.notifyDataSetChanged();
                    if (couponsModelList.get(position).isSelected){
                        couponId = couponsModelList.get(position).id;
                        couponValue = couponsModelList.get(position).couponValue;
                    }else {
                        couponId = 0;
                        couponValue = 0;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(COUPON_ID, couponId);
                    intent.putExtra(COUPON_AMOUNT, couponValue);
                    intent.putExtra(COUPON_CAN_USE_NUM, canUseNum);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageNo=1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoad=true;
                pageNo++;
                loadData();
            }
        });
    }

    private ActivityResultLauncher<Intent> launcher;
    public void moreCoupons(View view) {
        // The coupon centre opens only when XClickUtil.isFastDoubleClick returns true for a 1000
        // ms window.
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            Intent intent = new Intent(SelectedCouponsActivity.this, CouponsCentreActivity.class);
            // The is_back flag is passed to the coupon centre, and its result comes back through
            // the launcher.
            intent.putExtra("is_back", true);
            launcher.launch(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launcher is still null if initView never ran.
        if (launcher!=null){
            launcher.unregister();
        }
    }
}
