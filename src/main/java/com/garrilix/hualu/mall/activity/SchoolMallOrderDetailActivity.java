/*
 * Shows one campus-store order fetched by id and lets the user pay, cancel, delete, call the rider
 * or open a chat, depending on the order's status code. loadData posts OrderDetailApi, stores the
 * result in orderDetailModel and hands it to initData, which sets every label, button and amount
 * and, for an unpaid order, starts a payment countdown. Cancel and payment results come back as an
 * RxBus order-status event, which the subscriber set up in initView applies directly to the views
 * and to orderDetailModel.status, without a reload. The click handlers do nothing until the first
 * successful load, and onDestroy disposes the subscription and stops the timer.
 */
package com.garrilix.hualu.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySchoolMallOrderDetailBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.OrderDetailGoodsAdapter;
import com.garrilix.hualu.mall.api.CancelOrderApi;
import com.garrilix.hualu.mall.api.DeleteOrderApi;
import com.garrilix.hualu.mall.api.OrderDetailApi;
import com.garrilix.hualu.mall.model.SchoolOrderDetailModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxOrderModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 校园超市订单详情页面
 */
public class SchoolMallOrderDetailActivity extends BaseDarkUiActivity {

    /**
     * Intent extra key for the int order id read in initView; when the extra is absent, orderId is
     * 0 and that id is sent to every API call.
     */
    public static final String ORDER_ID = "orderId";
    /**
     * Intent extra key for a boolean; when true, leaving the screen or deleting the order first
     * opens MainActivity with index 4.
     */
    public static final String IS_BACK_HOME = "is_back_home";

    private ActivitySchoolMallOrderDetailBinding binding;
    private OrderDetailGoodsAdapter goodsAdapter;
    private int orderId;
    private List<SchoolOrderDetailModel.OrderGoodsModel> orderGoodsModelList = new ArrayList<>();
    /**
     * Subscription to order-status events, kept so that onDestroy can dispose it.
     */
    private Disposable subscribe2;
    /**
     * Last order loaded; null until the first successful response, and the event subscriber and
     * every click handler check it before acting. Its status field is also rewritten locally by
     * the subscriber, and the click handlers pick their action from it.
     */
    private SchoolOrderDetailModel orderDetailModel;
    private boolean isTimeOut;
    public boolean isBackHome;
    public int payType = GlobalUtil.WX_PAY_TYPE; // 支付方式
    /**
     * Payment-deadline timer, non-null only while an unpaid order is counting down; it is set to
     * null whenever it is cancelled, so later null checks skip it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySchoolMallOrderDetailBinding.inflate(inflater, container, false);
        // Gives the layout's data-binding expressions this activity, which is how the public click
        // handlers below can be wired from the layout.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        setTitle("订单详情");

        orderId = getIntent().getIntExtra(ORDER_ID, 0);

        isBackHome = getIntent().getBooleanExtra(IS_BACK_HOME, false); // 返回时是否回到首页

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; initData later swaps in the server's goods via
        // setList.
        goodsAdapter = new OrderDetailGoodsAdapter(orderGoodsModelList);
        binding.recyclerView.setAdapter(goodsAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false); // 让rv在NestedScrollView中不滚动

        // 设置三个按钮三等分
        int itemWidth = (ScreenUtils.getScreenWidth(this) - BGAQRCodeUtil.dp2px(this, 30)) / 3;
        // Each of the three bottom button containers gets a third of the screen width after 30dp
        // in total is removed; on a 1080px screen at density 3 that is (1080 - 90) / 3 = 330px
        // each. The params are read, changed and set back so the new width takes effect.
        ViewGroup.LayoutParams lp1 = binding.linear1.getLayoutParams();
        lp1.width = itemWidth;
        ViewGroup.LayoutParams lp2 = binding.linear2.getLayoutParams();
        lp2.width = itemWidth;
        ViewGroup.LayoutParams lp3 = binding.linear3.getLayoutParams();
        lp3.width = itemWidth;
        binding.linear1.setLayoutParams(lp1);
        binding.linear2.setLayoutParams(lp2);
        binding.linear3.setLayoutParams(lp3);

        // The retry action of the multi-state page simply repeats loadData with the same orderId.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });

        // 接收订单状态更改的事件通知
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.GOODS_ORDER_STATUS_UPDATE, RxOrderModel.class)
                .subscribe(new Consumer<RxOrderModel>() {
                    @Override
                    public void accept(RxOrderModel o) throws Exception {
                        // Events for other orders, or events that arrive before any detail has
                        // loaded, are ignored.
                        if (orderDetailModel != null && o.orderId == orderId) {
                            // handleType 3 marks payment success: the countdown is stopped and the
                            // views are switched by hand to the same look as initData's status 2
                            // branch, plus the payment row, instead of refetching.
                            if (o.handleType == 3) {
                                // 支付成功
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                // Updating the model's status matters because the click handlers
                                // read it; with 2, button3 now cancels the order and button1's
                                // container is hidden.
                                orderDetailModel.status = 2; // 下单成功
                                binding.orderStatusText.setText("下单成功");
                                binding.linear1.setVisibility(View.GONE);
                                binding.button3.setText("取消订单");
                                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quxiaodingdan), null, null);
                                binding.deliveryTime.setTextColor(Color.parseColor("#E4D0B8")); // 设置已支付成功下面的配送时间

                                // 设置支付的方式
                                if (o.payType == GlobalUtil.WX_PAY_TYPE) {
                                    binding.payType.setText("微信支付"); // 设置支付方式
                                    binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_weixinzhifu_xuanze);
                                } else if (o.payType == GlobalUtil.ALI_PAY_TYPE) {
                                    binding.payType.setText("支付宝支付");
                                    binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_zhifubao_xuanze);
                                } else if (o.payType == GlobalUtil.BALANCE_PAY_TYPE) {
                                    binding.payType.setText("余额支付"); // 设置支付方式
                                    binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_yue_xuanze);
                                }

                                // The countdown row is hidden and the payment row shown, since the
                                // order no longer awaits payment.
                                binding.timeTitle.setVisibility(View.GONE);
                                binding.time.setVisibility(View.GONE);
                                binding.payTypeIcon.setVisibility(View.VISIBLE);
                                binding.payType.setVisibility(View.VISIBLE);
                                binding.payTypeTitle.setVisibility(View.VISIBLE);

                            } else if (o.handleType == 1) {
                                // The contact-rider button stays visible only when a rider phone
                                // number exists, matching initData's status 7 branch.
                                if (orderDetailModel.horsemanMobile == null || orderDetailModel.horsemanMobile.isEmpty()) {
                                    binding.linear1.setVisibility(View.GONE);
                                } else {
                                    binding.linear1.setVisibility(View.VISIBLE);
                                }
                                binding.timeTitle.setVisibility(View.GONE);
                                binding.time.setVisibility(View.GONE);
                                // Setting status 7 makes button3 delete the order and button1
                                // offer a call to the rider.
                                orderDetailModel.status = 7;
                                binding.deliveryTime.setTextColor(Color.parseColor("#E7E7E7"));
                                binding.orderStatusText.setText("已取消");
                                binding.button3.setText("删除订单");
                                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.chaoshi_xiangqing_icon_shanchu), null, null);
                                binding.button1.setText("联系骑手");
                                binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_lianxiqishou), null, null);
                            }

                        }
                    }
                });
    }

    @Override
    public void loadData() {
        // Fetches the detail for orderId; the super calls in both callbacks keep the base
        // callback's own handling.
        EasyHttp.post(this)
                .api(new OrderDetailApi(orderId))
                .request(new HttpCallback<MDatas<SchoolOrderDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<SchoolOrderDetailModel, Object> data) {
                        super.onSucceed(data);
                        // A null payload leaves the screen and orderDetailModel untouched.
                        if (data.getData() != null) {
                            // The model is stored before initData runs, so an event posted from
                            // inside initData on the expired-deadline path passes the subscriber's
                            // null check.
                            orderDetailModel = data.getData();
                            initData(data.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void initData(SchoolOrderDetailModel data) {
        // 支付方式
        if (data.payType == 0) {
            binding.payTypeIcon.setVisibility(View.GONE);
            binding.payType.setVisibility(View.GONE);
            binding.payTypeTitle.setVisibility(View.GONE);
        } else {
            binding.payTypeIcon.setVisibility(View.VISIBLE);
            binding.payType.setVisibility(View.VISIBLE);
            binding.payTypeTitle.setVisibility(View.VISIBLE);
            if (data.payType == 1 || data.payType == 3) {
                binding.payType.setText("微信支付"); // 设置支付方式
                binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_weixinzhifu_xuanze);
            } else if (data.payType == 2) { // 支付宝支付
                binding.payType.setText("支付宝支付");
                binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_zhifubao_xuanze);
            } else if (data.payType == 4) {
                binding.payType.setText("余额支付"); // 设置支付方式
                binding.payTypeIcon.setBackgroundResource(R.mipmap.chaoshi_icon_yue_xuanze);
            }
        }

        // 判断取货码或 时间布局的显示和隐藏
        if (data.status == 1) { // 待付款显示支付剩余时间
            binding.timeTitle.setVisibility(View.VISIBLE);
            binding.time.setVisibility(View.VISIBLE);
            binding.codeLayout.setVisibility(View.GONE);
        } else {
            binding.timeTitle.setVisibility(View.GONE);
            binding.time.setVisibility(View.GONE);
            // The pick-up code is shown only for statuses 4, 5 and 6, and in a muted colour once
            // the order is completed (6).
            if (data.status == 4 || data.status == 5 || data.status == 6) {
                binding.codeLayout.setVisibility(View.VISIBLE);
                binding.pickUpCode.setText(data.pickingCode);
                if (data.status == 6) {
                    binding.pickUpCode.setTextColor(Color.parseColor("#A1A1A1"));
                } else {
                    binding.pickUpCode.setTextColor(Color.parseColor("#FF9752"));
                }
            } else {
                binding.codeLayout.setVisibility(View.GONE);
            }
        }

        // 设置配送时间
        if (data.status == 6) { // 如果已完成，配送时间显示完成时间
            // Completed orders show finishTime; otherwise a selDeliveryTime equal to the string
            // "0" shows blank and any other value is shown as is.
            binding.deliveryTime.setText(data.finishTime);
        } else {
            if ("0".equals(data.selDeliveryTime)) {
                binding.deliveryTime.setText("");
            } else {
                binding.deliveryTime.setText(data.selDeliveryTime);
            }
        }
        // Statuses 2 to 5 colour the delivery time differently from unpaid, completed and
        // cancelled orders.
        if (data.status == 2 || data.status == 3 || data.status == 4 || data.status == 5) {
            binding.deliveryTime.setTextColor(Color.parseColor("#E4D0B8")); // 设置已支付成功下面的配送时间
        } else {
            binding.deliveryTime.setTextColor(Color.parseColor("#E7E7E7"));
        }
        if (data.status == 6) { // 如果订单的状态是已完成
            binding.deliveryTitle.setText("送达时间");
        } else {
            // isDeliveryTime chooses between an estimated-arrival title and a plain delivery-time
            // title.
            if (data.isDeliveryTime) {
                binding.deliveryTitle.setText("预计送达时间");
            } else {
                binding.deliveryTitle.setText("送货时间");
            }
        }

        // 判断该订单的状态和订单的剩余时间
        if (data.status == 1) {
            // overTime is in seconds, so the test means at least one second remains: 90 starts a
            // 90000 ms countdown, while 0 takes the expired path.
            if (data.overTime * 1000 >= 1000) {
                binding.orderStatusText.setText("待支付");
                binding.button1.setText("去支付");
                binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quzhifu), null, null);
                binding.button3.setText("取消订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quxiaodingdan), null, null);
                countdown(data.overTime);
            } else {
                // With no time left the screen shows 00:00 and posts a handleType 1 event rather
                // than calling the cancel API; the subscriber then redraws the order as cancelled.
                binding.time.setText("00:00");
                ToastUtils.show("订单超时已取消");
                RxOrderModel model = new RxOrderModel();
                model.handleType = 1;
                model.orderId = orderId;
                RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, model);
            }
        } else {
            // Statuses 2, 3 and 4 hide the first button and offer cancellation; 5 hides the third
            // button and offers calling the rider; 6 and 7 offer calling the rider and deletion.
            // Only these views are changed, so anything not set here keeps its layout default.
            if (data.status == 2) {
                binding.orderStatusText.setText("下单成功");
                binding.linear1.setVisibility(View.GONE);
                binding.button3.setText("取消订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quxiaodingdan), null, null);
            } else if (data.status == 3) {
                binding.orderStatusText.setText("备货中");
                binding.linear1.setVisibility(View.GONE);
                binding.button3.setText("取消订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quxiaodingdan), null, null);
            } else if (data.status == 4) {
                binding.orderStatusText.setText("备货完成");
                binding.linear1.setVisibility(View.GONE);
                binding.button3.setText("取消订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_quxiaodingdan), null, null);
            } else if (data.status == 5) {
                binding.orderStatusText.setText("配送中");
                binding.linear3.setVisibility(View.GONE);
                binding.button1.setText("联系骑手");
                binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_lianxiqishou), null, null);
            } else if (data.status == 6) {
                binding.orderStatusText.setText("已完成");
                binding.button1.setText("联系骑手");
                binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_lianxiqishou), null, null);
                binding.button3.setText("删除订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.chaoshi_xiangqing_icon_shanchu), null, null);
            } else if (data.status == 7) {
                if (data.horsemanMobile == null || data.horsemanMobile.isEmpty()) {
                    binding.linear1.setVisibility(View.GONE);
                } else {
                    binding.linear1.setVisibility(View.VISIBLE);
                }
                binding.orderStatusText.setText("已取消");
                binding.button1.setText("联系骑手");
                binding.button1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_lianxiqishou), null, null);
                binding.button3.setText("删除订单");
                binding.button3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.chaoshi_xiangqing_icon_shanchu), null, null);
            }
        }

        // 初始化商品条目
        if (data.commodityList != null) {
            // The list field is replaced by the server's list; with more than three goods the
            // adapter is set to collapsed and the expand toggle row is shown.
            orderGoodsModelList = data.commodityList;
            if (orderGoodsModelList.size() > 3) {
                goodsAdapter.setExpandOrCollapse(false);
                binding.linear.setVisibility(View.VISIBLE);
            } else {
                binding.linear.setVisibility(View.GONE);
            }
            goodsAdapter.setList(orderGoodsModelList);

            // Counts units, not lines: quantities 2 and 3 give "共5件商品".
            int goodsCount = 0;
            for (int i = 0; i < orderGoodsModelList.size(); i++) {
                goodsCount = goodsCount + orderGoodsModelList.get(i).quantity;
            }
            binding.goodsCount.setText("共" + goodsCount + "件商品");  // 设置商品的件数
        }

        // 配送费、免配送费条件
        binding.deliveryConditionPrice.setText("满" + MathUtils.subZero(String.valueOf(data.deliverySubtractCondition)) + "免配送费");
        // The fee is waived when the goods total reaches the condition, inclusive: with a
        // condition of 20, totals of 20 and 30 both show ¥0.00 and strike through the original
        // fee, while 19.9 charges deliverMoney. A condition of 0 always waives the fee.
        if (data.goodsTotalAmount >= data.deliverySubtractCondition) { // 商品的总金额 >= 免配送费条件
            binding.tag1.setVisibility(View.VISIBLE);
            binding.shippingFee.setText("¥0.00");
            binding.originalShippingFee.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.deliverMoney)));
            binding.originalShippingFee.setVisibility(View.VISIBLE);
            binding.originalShippingFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        } else {
            binding.tag1.setVisibility(View.GONE);
            binding.shippingFee.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.deliverMoney)));
            binding.originalShippingFee.setVisibility(View.GONE);
        }

        // 优惠券金额
        if (data.couponAmount > 0) {
            // A positive coupon shows as a negative amount in a larger highlighted style; zero or
            // less shows the not-used text smaller and grey and hides its tag.
            binding.couponsAmount.setTextColor(Color.parseColor("#FF9752"));
            binding.couponsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.couponsAmount.setText("-" + "¥" + MathUtils.formatToNumber(new BigDecimal(data.couponAmount)));
            binding.tag2.setVisibility(View.VISIBLE);
        } else {
            binding.couponsAmount.setTextColor(Color.parseColor("#898989"));
            binding.couponsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            binding.couponsAmount.setText("未使用优惠券");
            binding.tag2.setVisibility(View.GONE);
        }

        // 支付金额
        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(data.totalAmount)), binding.payAmount);

        // 商品总额
        binding.amount.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.goodsTotalAmount)));

        // 设置联系人和地址
        binding.addressDetail.setText(data.addressSchoolName + "  " + data.houseNumber);
        // Gender 0 appends the honorific for women; any other value appends the one for men.
        if (data.addressGender == 0) {
            binding.sex.setText(data.addressNickname + "女士");
        } else {
            binding.sex.setText(data.addressNickname + "先生");
        }
        binding.phone.setText(data.buyerMobile);
        binding.mark.setText(data.remarks); // 备注

        // 订单编号和下单时间
        binding.orderNo.setText(data.orderNo);
        binding.createTime.setText(DateUtil.formatDate(data.createTime));

        // 计算优惠金额：商品优惠+免除的配送费+优惠券金额
        String amount = data.commodityList != null ? calculateAmount(data.commodityList) : "0";
        // Uses the same inclusive test as the fee display, so the waived fee counted as a discount
        // matches the struck-through fee; for example, a goods discount of 9, a waived fee of 3
        // and a coupon of 5 sum to 17.
        if (data.goodsTotalAmount >= data.deliverySubtractCondition) {
            amount = MathUtils.add(amount, String.valueOf(data.deliverMoney));
        }
        if (data.couponAmount > 0) {
            amount = MathUtils.add(amount, String.valueOf(data.couponAmount));
        }
        // The sum is built with MathUtils on decimal strings, then passed through BigDecimal for
        // formatting and split into styled spans.
        setSpannableString2("¥", MathUtils.formatToNumber(new BigDecimal(amount)), binding.discountsAmount);
    }

    // 支付剩余时间倒计时
    public void countdown(long overTime) {
        // CountDownTimer takes milliseconds, hence seconds times 1000, with a tick each second;
        // each tick shows the remaining time as minutes and seconds.
        countDownTimer = new CountDownTimer(overTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.time.setText(DateUtil.formatDateMMSS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // On expiry the screen does not call cancelOrder; it posts the same cancelled
                // event that the subscriber uses to redraw.
                binding.time.setText("00:00");
                ToastUtils.show("订单超时已取消");

                RxOrderModel model = new RxOrderModel();
                model.handleType = 1;
                model.orderId = orderId;
                RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, model);
            }
        };
        countDownTimer.start();
    }

    public void expandOrCollapse(View view) {
        // Flips the adapter's expanded flag and redraws every row with notifyDataSetChanged, then
        // sets the toggle's label and arrow to match the new state.
        goodsAdapter.setExpandOrCollapse(!goodsAdapter.getExpandOrCollapse());
        goodsAdapter.notifyDataSetChanged();
        if (goodsAdapter.getExpandOrCollapse()) {
            binding.zhankai.setText("点击收起");
            binding.zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_shouqigengduo), null);
        } else {
            binding.zhankai.setText("展开更多");
            binding.zhankai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.dingdanxiangqing_icon_zhankaigengduo), null);
        }
    }

    public void clickButton1(View view) {
        if (orderDetailModel != null) {
            // The action runs only when XClickUtil.isFastDoubleClick(view, 1000) returns true; the
            // same gate guards the other two buttons.
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                // Status 1 opens PayActivity with supermarketOrderId under "order_id"; statuses 5,
                // 6 and 7 show a confirm dialog with the rider's number and request the call
                // permission on confirm. Any other status does nothing.
                if (orderDetailModel.status == 1) {
                    // 去支付页面支付
                    Intent intent1 = new Intent(this, PayActivity.class);
                    intent1.putExtra("order_id", orderDetailModel.supermarketOrderId);
                    startActivity(intent1);
                } else if (orderDetailModel.status == 5 || orderDetailModel.status == 6 || orderDetailModel.status == 7) {
                    // 联系骑手
                    new XPopup.Builder(this)
                            .asConfirm("拨打客服电话", orderDetailModel.horsemanMobile, "关闭", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            requestPermission();
                                        }
                                    }, null, false, R.layout.dialog_layout_text)
                            .show();
                }
            }
        }

    }

    public void clickButton2(View view) {
        if (orderDetailModel != null) {
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                // Opens a private RongIM conversation whose target id is customerId as a string
                // and whose title is customerNickname.
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                RongIM.getInstance().startConversation(this, conversationType, "" + orderDetailModel.customerId, orderDetailModel.customerNickname);
            }
        }

    }

    public void clickButton3(View view) {
        if (orderDetailModel != null) {
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                // Completed or cancelled orders get a delete confirmation, statuses 1 to 4 get a
                // cancel confirmation that calls cancelOrder(false), and status 5 gets nothing.
                // The cancel listeners are empty, so dismissing a dialog changes nothing.
                if (orderDetailModel.status == 6 || orderDetailModel.status == 7) {
                    // 删除订单
                    new XPopup.Builder(this)
                            .asCustom(new CustomTextDialog(this)
                                    .setConfirmText("确定")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("取消")
                                    .setContent("确定删除该订单吗？")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                                     @Override
                                                     public void onConfirm() {
                                                         deleteOrder();
                                                     }
                                                 }
                                            , new CustomTextDialog.OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                }
                                            })
                            ).show();
                } else if (orderDetailModel.status == 2 || orderDetailModel.status == 3
                        || orderDetailModel.status == 4 || orderDetailModel.status == 1) {
                    // 取消订单
                    new XPopup.Builder(this)
                            .asCustom(new CustomTextDialog(this)
                                    .setConfirmText("确定")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("再想想")
                                    .setContent("确定取消该订单吗？")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                                     @Override
                                                     public void onConfirm() {
                                                         cancelOrder(false);
                                                     }
                                                 }
                                            , new CustomTextDialog.OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                }
                                            })
                            ).show();
                }
            }

        }
    }

    // 拨打电话的权限请求
    public void requestPermission() {
        // Requests CALL_PHONE through XXPermissions; the number dialled is read from
        // orderDetailModel at the moment the permission is granted.
        XXPermissions.with(this)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why the permission is required; a partial grant does nothing.
                        if (allGranted) {
                            //  打电话
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + orderDetailModel.horsemanMobile));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user has chosen not to be asked again, the app's permission
                        // settings page is opened; an ordinary denial is ignored.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(SchoolMallOrderDetailActivity.this, permissions);
                        }
                    }
                });
    }

    // 取消订单，isTimeOut为true时成功后不提示也不发送取消事件
    public void cancelOrder(boolean isTimeOut) {
        // Posts CancelOrderApi for the current orderId.
        EasyHttp.post(this)
                .api(new CancelOrderApi(orderId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                        // The isTimeOut argument decides: with false, the timer is stopped, a
                        // toast is shown and a handleType 1 event is posted so the subscriber
                        // redraws the order as cancelled; with true, success changes nothing on
                        // screen.
                        if (!isTimeOut) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            ToastUtils.show("取消成功");
                            RxOrderModel model = new RxOrderModel();
                            model.handleType = 1;
                            model.orderId = orderId;
                            RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, model);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void deleteOrder() {
        // Posts DeleteOrderApi for the current orderId; on success the screen closes either way.
        EasyHttp.post(this)
                .api(new DeleteOrderApi(orderId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);

                        ToastUtils.show("删除成功");
                        // With isBackHome the user lands on MainActivity index 4; otherwise a
                        // handleType 2 event announces the deletion before finishing, and this
                        // activity's own subscriber ignores that handleType.
                        if (isBackHome) {
                            // 跳转到mainActivity的我的tab页面
                            Intent intent = new Intent(SchoolMallOrderDetailActivity.this, MainActivity.class);
                            intent.putExtra("index", 4);
                            startActivity(intent);
                            finish();
                        } else {
                            RxOrderModel model = new RxOrderModel();
                            model.handleType = 2;
                            model.orderId = orderId;
                            RxBus.getDefault().post(RxBusContans.GOODS_ORDER_STATUS_UPDATE, model);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    // 计算商品优惠金额：原价总额 - 实际小计
    public String calculateAmount(List<SchoolOrderDetailModel.OrderGoodsModel> list) {
        // Returns the original total minus what was charged. A promoted item charges
        // promotion.quantity units at promotion.value and the rest at realPrice; an unpromoted
        // item charges realPrice per unit. For example, price 10, realPrice 8, quantity 3 and a
        // promotion of 1 unit at 5 charge 16 + 5 = 21 against 30, a discount of 9.
        double totalPrice = 0, amount1 = 0, amount2 = 0;
        for (int i = 0; i < list.size(); i++) {
            // A promotion object whose promotionId is 0 counts as no promotion.
            if (list.get(i).promotion != null && list.get(i).promotion.promotionId != 0) { // 有优惠的
                String str1 = MathUtils.multiply(String.valueOf(list.get(i).quantity - list.get(i).promotion.quantity), String.valueOf(list.get(i).realPrice));
                String str2 = MathUtils.multiply(String.valueOf(list.get(i).promotion.quantity), list.get(i).promotion.value);
                amount1 = amount1 + MathUtils.add(Double.valueOf(str1), Double.valueOf(str2));
            } else {
                amount2 = amount2 + MathUtils.multiply(Double.valueOf(list.get(i).realPrice), Double.valueOf(String.valueOf(list.get(i).quantity)));
            }
            // The original total prices every unit of every item at price, promoted or not.
            totalPrice = totalPrice + MathUtils.multiply(list.get(i).price, Double.valueOf(list.get(i).quantity));
        }
        // Both charged parts are added as strings and subtracted from the original total; the
        // string result feeds MathUtils.add in initData.
        return MathUtils.subtract(String.valueOf(totalPrice), MathUtils.add(String.valueOf(amount1), String.valueOf(amount2)));
    }

    @Override
    public void onBack(View view) {
        // With isBackHome, MainActivity is started before the base back handling runs.
        if (isBackHome) {
            // 跳转到mainActivity的我的tab页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 4);
            startActivity(intent);
        }
        super.onBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled (repeat count 0); returning true consumes it,
        // so the default back handling is skipped and finish is called here instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (isBackHome) {
                // 跳转到mainActivity的我的tab页面
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops events from reaching the views of a destroyed activity, and cancelling
        // the timer stops later onTick and onFinish calls.
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 设置实际支付的金额的样式
    private void setSpannableString(String leftStr, String money, TextView textView) {
        // For "¥12.50" the sign is drawn at 12dp and "12.50" at 18dp.
        textView.setText("");
        SpannableString s = new SpannableString(leftStr + money);
        s.setSpan(new AbsoluteSizeSpan(12, true), 0, leftStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(new AbsoluteSizeSpan(18, true), leftStr.length(), leftStr.length() + money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
        textView.setText(s);
    }

    // 设置优惠金额的样式
    private void setSpannableString2(String leftStr, String money, TextView textView) {
        textView.setText("");
        SpannableString s = new SpannableString(leftStr + money);
        s.setSpan(new AbsoluteSizeSpan(11, true), 0, leftStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
        // For "¥12.50" (length 6), index 0 is drawn at 11dp, "12." (indices 1 to 3) at 18dp, and
        // the last two characters "50" at 11dp, so the cents appear small.
        s.setSpan(new AbsoluteSizeSpan(18, true), leftStr.length(), s.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
        s.setSpan(new AbsoluteSizeSpan(11, true), s.length() - 2, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置字体大小 true表示前面的字体大小单位为dip
        textView.setText(s);
    }
}
