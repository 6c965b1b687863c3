/*
 * Shows the payment page for one order. It reads the order id and two navigation flags from the
 * launching Intent, then loadData fetches the order's amounts, the allowed pay types and the
 * seconds left to pay. It fills the amount views, the PayTypeAdapter list and a CountDownTimer
 * from that response. The chosen method is kept in payType, which payButton, pay and the RxBus
 * handler all read. Ali, balance and the 100310 response post PayEnum.SUCCESS on the PAY_PRODUCT
 * channel, and WX pay is handed that channel key, so the subscriber made in initView reports
 * success, updates order lists and closes the page.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityPayBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.PayTypeAdapter;
import com.garrilix.hualu.mall.api.CancelOrderApi;
import com.garrilix.hualu.mall.api.GoodsRePayApi;
import com.garrilix.hualu.mall.api.OrderInfoApi;
import com.garrilix.hualu.mall.model.GoodsRePayModel;
import com.garrilix.hualu.mall.model.OrderPayInfo;
import com.garrilix.hualu.mall.model.RequestOrderInfo;
import com.garrilix.hualu.mall.model.SchoolGoodsPayModel;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
import com.garrilix.hualu.mycenter.model.RequestOldPassWordModel;
import com.garrilix.hualu.pay.PayHelper;
import com.garrilix.hualu.pay.WXPayModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.PayEnum;
import com.garrilix.hualu.rxbus.model.RxOrderModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.InputPassWordDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayActivity extends BaseDarkUiActivity {

    /**
     * Intent extra keys read in initView; IS_BACK_HOME is also passed on to
     * SchoolMallOrderDetailActivity each time this page opens it.
     */
    public static final String ORDER_ID = "order_id", IS_JUMP_ORDER_DETAIL_PAGE = "is_jump_order_detail_page", IS_BACK_HOME = "is_back_home";
    private ActivityPayBinding binding;

    /**
     * Falls back to 0 when the launching Intent has no ORDER_ID extra, and that 0 is then sent in
     * every request.
     */
    private int orderId;

    //1是微信，2是支付宝，4用户余额, 12微信, 15用户余额, 6支付宝
    private int payType = GlobalUtil.WX_PAY_TYPE;

    /**
     * Created only by countdown and cancelled in onDestroy, so its onFinish cannot close the page
     * after it is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts empty and is replaced by the server list in loadData. The item click handler indexes
     * this field, so it must stay the same list the adapter shows.
     */
    private List<OrderPayInfo.PayTye> payTyeList = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;

    /**
     * Null until loadData succeeds; the balance password dialog then shows "0.00" instead of the
     * order total.
     */
    private OrderPayInfo orderPayInfo;

    /**
     * The PAY_PRODUCT subscription from initView, disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Holds the password dialog so that checkPassWord can dismiss it once the password is
     * accepted. The dialog ignores outside touches and the back key, so this dismiss is the normal
     * way it closes.
     */
    private BasePopupView popupView;

    /**
     * Both come from the Intent. When the jump flag is set, the timeout, failure and leave paths
     * open the order detail page before or while finishing.
     */
    private boolean isJumpOrderDetailPage, isBackHome;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Hands this activity to the generated binding as its view model, so the layout can refer
        // to this object.
        binding = ActivityPayBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("支付订单");

        // Only the extras are read here; the order itself is fetched later by loadData.
        orderId = getIntent().getIntExtra(ORDER_ID, 0);
        isJumpOrderDetailPage = getIntent().getBooleanExtra(IS_JUMP_ORDER_DETAIL_PAGE, false);
        isBackHome = getIntent().getBooleanExtra(IS_BACK_HOME, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty field list, and loadData swaps the server list in
        // through setList.
        payTypeAdapter = new PayTypeAdapter(payTyeList);
        binding.recyclerView.setAdapter(payTypeAdapter);

        // The retry action on the multi-state page runs loadData again, which re-fetches the whole
        // order.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });

        // Single place that reacts to a payment result on PAY_PRODUCT, whether it is posted by
        // this class for Ali and balance pay or arrives under the key given to PayHelper.wxPay.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.PAY_PRODUCT, PayEnum.class)
                .subscribe(new Consumer<PayEnum>() {
                    @Override
                    public void accept(PayEnum payEnum) throws Exception {
                        // On success it posts handleType 3 with the order id and the chosen
                        // payType on GOODS_ORDER_STATUS_UPDATE, optionally opens the order detail
                        // page, and always finishes.
                        if (payEnum == PayEnum.SUCCESS) {
                            ToastUtils.show("支付成功");
                            RxOrderModel rxOrderModel = new RxOrderModel();
                            rxOrderModel.handleType = 3;
                            rxOrderModel.orderId = orderId;
                            rxOrderModel.payType = payType;
                            RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, rxOrderModel);

                            if (isJumpOrderDetailPage) {
                                Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra(IS_BACK_HOME, isBackHome);
                                startActivity(intent);
                            }
                            finish();
                        } else if (payEnum == PayEnum.CANCEL) {
                            ToastUtils.show("取消支付");
                        } else {
                            ToastUtils.show("支付失败");
                            if (isJumpOrderDetailPage) {
                                Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra(IS_BACK_HOME, isBackHome);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData() {

        // The order id is sent as a JSON body {id} built from RequestOrderInfo with the shared
        // Gson.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestOrderInfo requestOrderInfo = new RequestOrderInfo();
        requestOrderInfo.id = orderId;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestOrderInfo), mediaType);

        EasyHttp.post(this)
                .api(new OrderInfoApi())
                .body(body)
                .request(new HttpCallback<MDatas<OrderPayInfo, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<OrderPayInfo, Object> result) {
                        super.onSucceed(result);
                        orderPayInfo = result.getData();
                        // totalAmount goes to both amount views in two span styles, and the
                        // struck-through originalPrice shows amount. For example, amount 20 and
                        // totalAmount 15 show the 15 large and the 20 crossed out.
                        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(result.getData().totalAmount)), binding.payAmount);
                        setSpannableString2("¥", MathUtils.formatToNumber(new BigDecimal(result.getData().totalAmount)), binding.bottomTotalAmount);

                        binding.originalPrice.setText("¥" + MathUtils.formatToNumber(new BigDecimal(result.getData().amount)));
                        binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        // Balance can be chosen only when it covers the whole total. For example,
                        // balance 15 against total 15 enables it, while balance 14.99 does not.
                        // The adapter keeps this flag for the click handler in initListener.
                        if (result.getData().balance >= result.getData().totalAmount) {
                            payTypeAdapter.setCanUserBalance(result.getData().balance, true);
                        } else {
                            payTypeAdapter.setCanUserBalance(result.getData().balance, false);
                        }

                        // The first server entry sets the default payType. Its ids 1, 2 and 4 map
                        // to the WX, Ali and balance constants; any other id leaves payType as it
                        // was, which is WX at first.
                        if (result.getData().payTypeList != null && result.getData().payTypeList.size() > 0) {
                            if (result.getData().payTypeList.get(0).id == 1) {
                                payType = GlobalUtil.WX_PAY_TYPE;
                            } else if (result.getData().payTypeList.get(0).id == 2) {
                                payType = GlobalUtil.ALI_PAY_TYPE;
                            } else if (result.getData().payTypeList.get(0).id == 4) {
                                payType = GlobalUtil.BALANCE_PAY_TYPE;
                            }
                            payTyeList = result.getData().payTypeList;
                            // Row 0 is marked selected before the list is handed over, so the
                            // first bind already shows the default.
                            payTypeAdapter.setSelect(0);
                            payTypeAdapter.setList(payTyeList);
                        }

                        // overTime is taken as seconds. Any value of 1 or more starts the
                        // countdown; 0 or a negative value is treated as already expired.
                        if ((result.getData().overTime * 1000l) >= 1000) {
                            countdown(result.getData().overTime);
                        } else {
                            // The expired path matches countdown's onFinish. It disables paying,
                            // posts handleType 1 for this order, optionally opens the detail page
                            // and finishes.
                            binding.time.setText("00:00");
                            binding.payButton.setEnabled(false);
                            ToastUtils.show("订单超时已取消");
                            RxOrderModel rxOrderModel = new RxOrderModel();
                            rxOrderModel.handleType = 1;
                            rxOrderModel.orderId = orderId;
                            RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, rxOrderModel);

                            if (isJumpOrderDetailPage) {
                                Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra(IS_BACK_HOME, isBackHome);
                                startActivity(intent);
                            }

                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Counts down time seconds in 1000 ms steps, so 90 gives 90000 ms, and each tick writes the
     * remaining milliseconds as MM:SS into binding.time.
     */
    public void countdown(long time) {
        countDownTimer = new CountDownTimer(1000 * time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.time.setText(DateUtil.formatDateMMSS(millisUntilFinished));

            }

            @Override
            public void onFinish() {
                binding.time.setText("00:00");
                binding.payButton.setEnabled(false);
                ToastUtils.show("订单超时已取消");
                RxOrderModel rxOrderModel = new RxOrderModel();
                rxOrderModel.handleType = 1;
                rxOrderModel.orderId = orderId;
                RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, rxOrderModel);

                if (isJumpOrderDetailPage) {
                    Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra(IS_BACK_HOME, isBackHome);
                    startActivity(intent);
                }

                finish();
            }
        }.start();
    }

    public void payButton(View view) {
        // All the branches below run only when XClickUtil.isFastDoubleClick(view, 1000) returns
        // true.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (payType == GlobalUtil.WX_PAY_TYPE) {

                // WX pay goes ahead only if PayHelper.isWxAppInstalled returns true; otherwise
                // this branch does nothing here.
                if (PayHelper.isWxAppInstalled(this)) {
                    pay(null);
                }
            } else if (payType == GlobalUtil.BALANCE_PAY_TYPE) {
                // Without a payment password set, balance pay cannot start. The dialog only offers
                // to open PayPassWordActivity, and the user must press pay again afterwards.
                if (!GlobalUtil.getUserInfo().userIsSettingPwd) {
                    new XPopup.Builder(this)
                            .asCustom(new CustomTextDialog(this)
                                    .setCancelText("取消")
                                    .setConfirmText("去设置")
                                    .setTitle("请设置支付密码")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(PayActivity.this, PayPassWordActivity.class);
                                            startActivity(intent);
                                        }
                                    }, null))
                            .show();
                } else {
                    // With a password set, it shows a modal PIN dialog with the order total.
                    // Confirm sends the entered password to checkPassWord, and forget opens
                    // PayPassWordActivity with isForget true.
                    popupView = new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .autoFocusEditText(true)
                            .autoOpenSoftInput(true)
                            .asCustom(new InputPassWordDialog(this)
                                    .setData(orderPayInfo == null ? "0.00" : MathUtils.formatToNumber(new BigDecimal(orderPayInfo.totalAmount)))
                                    .setOnClickListener(new InputPassWordDialog.OnClickPassWordListener() {
                                        @Override
                                        public void onForget() {
                                            Intent intent = new Intent(PayActivity.this, PayPassWordActivity.class);
                                            intent.putExtra("isForget", true);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onConfirm(String pwd) {
                                            checkPassWord(pwd);
                                        }
                                    }));

                    popupView.show();
                }
            } else {
                // The Ali pay type, and any value not matched above, goes straight to pay with no
                // password.
                pay(null);
            }
        }
    }

    /**
     * Sends the entered password as oldPwd to VerificationCodeApi. Only result code 0 closes the
     * dialog and goes on to pay; any other code shows the server message and leaves the dialog
     * open for another try.
     */
    public void checkPassWord(String pwd) {
        //验证支付密码
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestOldPassWordModel requestPayPassWordModel = new RequestOldPassWordModel();
        requestPayPassWordModel.oldPwd = pwd;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestPayPassWordModel), mediaType);
        EasyHttp.post(this)
                .api(new VerificationCodeApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() == 0) {
                            if (popupView != null && popupView.isShow()) {
                                popupView.dismiss();
                            }
                            pay(pwd);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Builds the re-pay request for this order and runs the payment it returns. The local payType
     * constants map back to server ids 1 (WX), 2 (Ali) and 4 (balance), the same ids loadData and
     * initListener read from the pay type list.
     */
    public void pay(String pwd) {
        GoodsRePayModel goodsRePayModel = new GoodsRePayModel();
        goodsRePayModel.id = orderId;
        if (payType == GlobalUtil.WX_PAY_TYPE) {
            goodsRePayModel.payType = 1;
        } else if (payType == GlobalUtil.ALI_PAY_TYPE) {
            goodsRePayModel.payType = 2;
        } else if (payType == GlobalUtil.BALANCE_PAY_TYPE) {
            goodsRePayModel.payType = 4;
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(goodsRePayModel), mediaType);

        EasyHttp.post(this)
                .api(new GoodsRePayApi())
                .body(body)
                .request(new HttpCallback<MDatas<SchoolGoodsPayModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<SchoolGoodsPayModel, Object> result) {
                        super.onSucceed(result);
                        // Only code 0 with non-null data goes on. For WX and Ali, payData carries
                        // what the provider needs; for WX it is parsed into WXPayModel first.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                if (payType == GlobalUtil.WX_PAY_TYPE) {
                                    WXPayModel wxPayModel = new Gson().fromJson(result.getData().payData, WXPayModel.class);
                                    PayHelper.wxPay(PayActivity.this, wxPayModel, RxBusContans.PAY_PRODUCT);
                                } else if (payType == GlobalUtil.ALI_PAY_TYPE) {
                                    // The Ali result comes back through this listener rather than
                                    // the bus. Success is posted on PAY_PRODUCT so the shared
                                    // handler runs, and failures are handled in place.
                                    PayHelper.aliPay(PayActivity.this, result.getData().payData, new PayHelper.OnPayListener() {
                                        @Override
                                        public void onSuccess(int code, Object data) {
                                            RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.SUCCESS);
                                        }

                                        @Override
                                        public void onFail(int code, String message) {
                                            // Code 6001 only shows the cancel toast and stays on
                                            // the page. Any other failure follows the same path as
                                            // the bus failure branch.
                                            if (code == 6001) {
                                                ToastUtils.show("取消支付");
                                            } else {
                                                ToastUtils.show("支付失败");
                                                if (isJumpOrderDetailPage) {
                                                    Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                                    intent.putExtra("orderId", orderId);
                                                    intent.putExtra(IS_BACK_HOME, isBackHome);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // Balance pay completes on the server, so a code 0 response is
                                    // itself the success, and it is posted straight to the shared
                                    // handler.
                                    RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.SUCCESS);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        // If the error response's MDatas carries code 100310, it is treated as a
                        // success and posted to the shared handler. Every other failure goes to
                        // the default error handling and, when the jump flag is set, opens the
                        // detail page and finishes.
                        if (e instanceof ResultException) {
                            ResultException resultException = (ResultException) e;
                            if (resultException.getData() instanceof MDatas) {
                                MDatas mDatas = (MDatas) resultException.getData();
                                if (mDatas.getCode() == 100310) {
                                    RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.SUCCESS);
                                } else {
                                    super.onFail(e);
                                    if (isJumpOrderDetailPage) {
                                        Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra(IS_BACK_HOME, isBackHome);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                super.onFail(e);
                                if (isJumpOrderDetailPage) {
                                    Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra(IS_BACK_HOME, isBackHome);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            super.onFail(e);
                            if (isJumpOrderDetailPage) {
                                Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra(IS_BACK_HOME, isBackHome);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Posts a cancel for this order id with CancelOrderApi; both callbacks only defer to the
     * default HttpCallback handling.
     */
    public void cancelOrder() {
        EasyHttp.post(this)
                .api(new CancelOrderApi(orderId))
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

    @Override
    public void initListener() {
        // Tapping a row changes payType and the selected row only for ids 1, 2 and 4. A balance
        // row is ignored when the balance was below the total in loadData, and rows with other ids
        // do nothing.
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (payTyeList.get(i).id == 1) {
                    payType = GlobalUtil.WX_PAY_TYPE;
                    payTypeAdapter.setSelect(i);
                    payTypeAdapter.notifyDataSetChanged();
                } else if (payTyeList.get(i).id == 2) {
                    payType = GlobalUtil.ALI_PAY_TYPE;
                    payTypeAdapter.setSelect(i);
                    payTypeAdapter.notifyDataSetChanged();
                } else if (payTyeList.get(i).id == 4) {
                    if (payTypeAdapter.getCanUserBalance()) {
                        payType = GlobalUtil.BALANCE_PAY_TYPE;
                        payTypeAdapter.setSelect(i);
                        payTypeAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onBack(View view) {
        giveUpPayDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is taken and consumed by returning true; repeats from
        // holding the key and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0){
            giveUpPayDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void giveUpPayDialog() {
        // "继续支付" is the confirm button and does nothing more, so the user stays on the page.
        // "确认离开" shows the cancel toast, optionally opens the order detail page, and finishes.
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("继续支付")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("确认离开")
                        .setContent("你的订单还未完成支付，请尽快支付！")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtils.show("取消支付");
                                if (isJumpOrderDetailPage) {
                                    Intent intent = new Intent(PayActivity.this, SchoolMallOrderDetailActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra(IS_BACK_HOME, isBackHome);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        }))
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops payment results from reaching this page after it is
        // gone, and cancelling the timer stops its onFinish from posting a timeout and calling
        // finish later.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //设置部分文字大小和颜色
    private void setSpannableString(String str1, String str2, TextView textView) {
        // The prefix str1 and its digits get the same orange colour, but sizes differ. The prefix
        // is 16sp, the middle 26sp and the last two characters 16sp. For example, "¥12.50" gives
        // "¥" 16, "12." 26 and "50" 16, which assumes str2 has at least two characters.
        textView.setText("");
        SpannableString sp = new SpannableString(str1 + str2);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        sp.setSpan(new AbsoluteSizeSpan(16, true), 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(span2, 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        sp.setSpan(new AbsoluteSizeSpan(26, true), str1.length(), sp.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(16, true), sp.length() - 2, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(span1, str1.length(), str1.length() + str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    private void setSpannableString2(String str1, String str2, TextView textView) {
        // Same split as setSpannableString with smaller sizes for the bottom bar: 12sp for the
        // prefix, 18sp for the middle and 13sp for the last two characters. For example, "¥8.00"
        // gives "¥" 12, "8." 18 and "00" 13.
        textView.setText("");
        SpannableString sp = new SpannableString(str1 + str2);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(span2, 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF9752"));
        sp.setSpan(new AbsoluteSizeSpan(18, true), str1.length(), sp.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(13, true), sp.length() - 2, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(span1, str1.length(), str1.length() + str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

}
