/*
 * Drives a checkout screen: it posts the cart ids it was started with to a preview endpoint, then
 * fills address, goods, delivery fee, coupon, discount and payable total from the returned
 * ConfirmOrderModel. That model stays in orderModel as shared state for every later step. Address
 * and coupon choices come back through two result launchers registered in initView, and the coupon
 * result recomputes the totals with the same fee rules as initData. Picking a delivery time
 * fetches server time, builds half-hour slots for today and tomorrow, and verifyDeliveryTime2
 * stores an accepted slot in deliveryTime. The pay button runs verifyDeliveryTime3, which rechecks
 * opening hours and the slot against fresh server time before createOrder submits the order and
 * either opens payment or handles server error codes.
 */
package com.garrilix.hualu.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityConfirmOrderBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mall.adapter.ConfirmOrderAdapter;
import com.garrilix.hualu.mall.api.CreateOrderApi;
import com.garrilix.hualu.mall.api.CurrentSystemTimeApi;
import com.garrilix.hualu.mall.api.SchoolMallConfirmOrderApi;
import com.garrilix.hualu.mall.model.BusinessHoursModel;
import com.garrilix.hualu.mall.model.ConfirmOrderModel;
import com.garrilix.hualu.mall.model.CreateOrderModel;
import com.garrilix.hualu.mall.model.RequestConfirmOrderInfoModel;
import com.garrilix.hualu.mall.model.RequestCreateOrderModel;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;
import com.garrilix.hualu.mall.model.ShoppingCartGoodsModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxUpdateShoppingCartModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.OptionPickerDeliveryWheelDialog2;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * initContentView passes this activity to the data binding as its view model, which is how the
 * layout reaches the public handlers below that take a View argument.
 */
public class ConfirmOrderActivity extends BaseDarkUiActivity {
    private ActivityConfirmOrderBinding binding;

    /**
     * Extra key for the Integer list of cart ids; initView reads it, and both loadData and
     * createOrder send the list unchanged.
     */
    public static final String SHOPPING_CARTIDS = "cartIds";
    public static final String GOODS_TOTAL_AMOUNT = "goodsTotalAmount";
    public static final String GOODS_DISCOUNT_AMOUNT = "goods_discount_amount";
    /**
     * Decimal string of the original goods price minus what is actually charged for goods, set in
     * initData; the coupon callback starts its discount figure from it.
     */
    public String goodsDiscountAmount;//商品优惠总金额
    /**
     * Payable total shown in two price views; recomputed by initData and by the coupon callback,
     * but not part of the create-order request, which carries ids, remarks and the time slot.
     */
    public double payAmount;//实际支付金额
    /**
     * The adapter is built on this empty list; initData then replaces the reference with the
     * server's goods list and hands it over with setList.
     */
    private List<ShoppingCartGoodsModel> goodsModelList = new ArrayList<>();
    private ArrayList<Integer> cartIds;//购物车id
    //addressId:地址id  couponId:优惠券id
    private int addressId, couponId;
    public int payType = GlobalUtil.WX_PAY_TYPE;//支付方式
    /**
     * Null for immediate delivery or when no slot is chosen; otherwise the form "Y.M.D
     * HH:mm-HH:mm" written by verifyDeliveryTime2, which verifyDeliveryTime3 parses back and
     * createOrder sends as selDeliveryTime.
     */
    private String deliveryTime;//配送时间
    private ConfirmOrderAdapter goodsAdapter;
    /**
     * Null until the preview request succeeds; onCreateOrder, selectCoupons and the coupon
     * callback do nothing while it is null.
     */
    private ConfirmOrderModel orderModel;
    /**
     * Coupon amount returned by the coupon page, 0 when none is chosen; subtracted from totalPrice
     * and added to the shown discount.
     */
    private double couponValue;
    /**
     * Sum of goods quantities added up in initData; createOrder posts it negated as the quantity
     * of the cart update.
     */
    private int deleteCount = 0;//需要删除购物车商品总件数
    /**
     * Set in initData when any goods line carries a promotion with a non-zero promotionId;
     * forwarded in the cart update after a successful order.
     */
    private boolean isSale = false;//是否为特供商品
    /**
     * Goods ids of every preview line, in server order, forwarded with the cart update after
     * ordering.
     */
    private List<Integer> goodsIdList = new ArrayList<>();//商品id(指需要删除购物车的商品id)

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityConfirmOrderBinding.inflate(inflater, container, false);
        // The layout resolves its click handlers and bound values against this activity.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        // Null when the extra is missing; loadData serialises whatever is here as cartGoodsId.
        cartIds = getIntent().getIntegerArrayListExtra(SHOPPING_CARTIDS);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new ConfirmOrderAdapter(goodsModelList);
        binding.recyclerView.setAdapter(goodsAdapter);
        // The multi-state page wraps the root view; its retry action reruns loadData, the same
        // preview request used for the first load.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });

        // Address result: only RESULT_OK with a non-null SchoolMallAddressModel under
        // "addressModel" changes anything, so cancelling keeps the current address and addressId.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        SchoolMallAddressModel model = (SchoolMallAddressModel) result.getData().getSerializableExtra("addressModel");
                        if (model != null) {
                            addressId = model.id;
                            binding.addressLayout.setVisibility(View.VISIBLE);
                            binding.addAddressLayout.setVisibility(View.GONE);
                            binding.addressDetail.setText(model.schoolName + "  " + model.houseNumber);
                            binding.name.setText(model.userName);
                            // sex true gets the same label and styling that initData gives a
                            // non-zero addressGender; false matches gender 0.
                            if (model.sex) {
                                binding.sexTag.setText("先生");
                                binding.sexTag.setTextColor(Color.parseColor("#70ACFA"));
                                binding.sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2670ACFA")).intoBackground();
                            } else {
                                binding.sexTag.setText("女士");
                                binding.sexTag.setTextColor(Color.parseColor("#EC7F83"));
                                binding.sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#26EC7F83")).intoBackground();
                            }
                            binding.phone.setText(model.userPhone);
                        }
                    }
                }
            }
        });
        // Coupon result: overwrites couponId and couponValue (both 0 when the extras are absent),
        // then recomputes payAmount and the discount from the preview model; nothing is recomputed
        // before the preview has loaded.
        launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        couponId = result.getData().getIntExtra("couponId", 0);
                        couponValue = result.getData().getDoubleExtra("couponAmount", 0);
                        int couponCanUseNum = result.getData().getIntExtra("coupon_can_use_num", 0);
                        if (orderModel != null) {
                            // No coupon: the fee is waived only when a threshold exists and
                            // totalPrice reaches it. Example: total 20, threshold 15, fee 3 gives
                            // 20; total 10 gives 13.
                            if (couponId == 0) {
                                if (orderModel.existDeliveryCondition) {
                                    if (orderModel.totalPrice >= orderModel.deliveryConditionPrice) {
                                        payAmount = orderModel.totalPrice;
                                    } else {
                                        payAmount = MathUtils.add(orderModel.totalPrice, orderModel.deliveryPrice);
                                    }
                                } else {
                                    payAmount = MathUtils.add(orderModel.totalPrice, orderModel.deliveryPrice);
                                }
                                setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.totalAmount);
                                setSpannableString2("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.bottomTotalAmount);

                                // The count comes from the coupon page and decides between the
                                // none-available label and the N-available label, as initData does
                                // with couponNum.
                                if (couponCanUseNum == 0) {
                                    binding.couponsAmount.setVisibility(View.VISIBLE);
                                    binding.couponsAmount.setTextColor(Color.parseColor("#898989"));
                                    binding.couponsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                                    binding.couponsAmount.setText("暂无可用");
                                    binding.couponsIcon.setVisibility(View.GONE);
                                    binding.tag2.setVisibility(View.GONE);
                                } else {
                                    binding.couponsAmount.setVisibility(View.GONE);
                                    binding.tag2.setVisibility(View.GONE);
                                    binding.couponsIcon.setVisibility(View.VISIBLE);
                                    binding.couponsIcon.setText(couponCanUseNum + "张可用");
                                }
                            } else {
                                // With a coupon, the fee test still uses totalPrice before the
                                // discount. Example: total 20, coupon 5, threshold 15, fee 3 gives
                                // 15, and the fee stays waived since 20 reaches 15. Total 10 with
                                // coupon 12 clamps to 0, then the fee 3 gives 3.
                                payAmount = MathUtils.subtract(orderModel.totalPrice, couponValue);
                                if (payAmount < 0) {
                                    payAmount = 0;
                                }
                                if (orderModel.existDeliveryCondition) {
                                    if (orderModel.totalPrice < orderModel.deliveryConditionPrice) {
                                        payAmount = MathUtils.add(payAmount, orderModel.deliveryPrice);
                                    }
                                } else {
                                    payAmount = MathUtils.add(payAmount, orderModel.deliveryPrice);
                                }
                                binding.couponsAmount.setTextColor(Color.parseColor("#FF9752"));
                                binding.couponsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                binding.couponsAmount.setText("-¥" + MathUtils.formatToNumber(new BigDecimal(couponValue)));
                                setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.totalAmount);
                                setSpannableString2("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.bottomTotalAmount);
                                binding.couponsAmount.setVisibility(View.VISIBLE);
                                binding.tag2.setVisibility(View.VISIBLE);
                                binding.couponsIcon.setVisibility(View.GONE);
                            }

                            // Shown discount is the goods discount plus the waived fee plus the
                            // coupon. Example: goods discount 4, waived fee 3 and coupon 5 give
                            // 12.
                            String discountAmount = goodsDiscountAmount;
                            if (orderModel.existDeliveryCondition) {
                                if (orderModel.totalPrice >= orderModel.deliveryConditionPrice) {
                                    discountAmount = MathUtils.add(goodsDiscountAmount, String.valueOf(orderModel.deliveryPrice));
                                }
                            }
                            if (couponId != 0) {
                                discountAmount = MathUtils.add(discountAmount, String.valueOf(couponValue));
                            }
                            setSpannableString3("¥", MathUtils.formatToNumber(new BigDecimal(discountAmount)), binding.discountAmount);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The request body is the JSON of a model holding only the cart ids, serialised by the
        // shared Gson instance.
        RequestConfirmOrderInfoModel model = new RequestConfirmOrderInfoModel();
        model.cartGoodsId = cartIds;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new SchoolMallConfirmOrderApi())
                .body(body)
                .request(new HttpCallback<MDatas<ConfirmOrderModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ConfirmOrderModel, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // A success with null data leaves the screen as it was; failures go to the
                        // base callback's handling.
                        if (mDatas.getData() != null) {
                            orderModel = mDatas.getData();
                            // Plain string concatenation of the double, so 12.5 shows as "¥12.5",
                            // not through formatToNumber.
                            binding.amount.setText("¥" + orderModel.totalPrice);
                            initData(mDatas.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Fills the whole screen from a preview result and resets the coupon choice; it runs from
     * loadData's success path, so a retry runs it again over the same fields.
     */
    public void initData(ConfirmOrderModel data) {
        //储存需要的数据
        storeOpenTime = data.startTime;
        // Opening and closing times as "HH:mm"; the picker and the time checks split them on ":".
        storeCloseTime = data.endTime;
        goodsModelList = data.goodsList;
        // goodsIdList and deleteCount are added to, not rebuilt, on each call.
        for (int i = 0; i < data.goodsList.size(); i++) {
            goodsIdList.add(data.goodsList.get(i).goodsId);
            deleteCount = deleteCount + data.goodsList.get(i).quantity;
            if (data.goodsList.get(i).promotion != null) {
                if (data.goodsList.get(i).promotion.promotionId != 0) {
                    isSale = true;
                }
            }
        }

        // More than three lines start collapsed with the toggle row visible; three or fewer show
        // in full and the row is hidden.
        if (goodsModelList.size() > 3) {
            //需要折叠
            goodsAdapter.setExpandOrCollapse(false);
            binding.linear.setVisibility(View.VISIBLE);
        } else {
            binding.linear.setVisibility(View.GONE);
        }
        goodsAdapter.setList(goodsModelList);

        // Server addressId 0 means no saved address: the add-address prompt is shown and the
        // addressId field keeps its current value.
        if (data.addressId == 0) {
            binding.addressLayout.setVisibility(View.GONE);
            binding.addAddressLayout.setVisibility(View.VISIBLE);
        } else {
            addressId = data.addressId;
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addAddressLayout.setVisibility(View.GONE);
            binding.addressDetail.setText(data.addressSchoolName + "  " + data.houseNumber);
            binding.name.setText(data.addressNickname);
            binding.phone.setText(data.mobile);
            // Gender 0 gets the female label; every other value gets the male label.
            if (data.addressGender == 0) {
                //女生显示粉色
                binding.sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#26EC7F83")).intoBackground();
                binding.sexTag.setText("女士");
                binding.sexTag.setTextColor(Color.parseColor("#EC7F83"));
            } else {
                //男生显示蓝色
                binding.sexTag.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2670ACFA")).intoBackground();
                binding.sexTag.setText("先生");
                binding.sexTag.setTextColor(Color.parseColor("#70ACFA"));
            }
        }


        //营业状态
        if (data.onOff) {
            //营业中
            binding.deliveryTimeTitle.setVisibility(View.VISIBLE);
            binding.deliveryTime.setVisibility(View.VISIBLE);
            binding.closeStoreTip.setVisibility(View.GONE);
        } else {
            //已经关店
            binding.payButton.setTextColor(Color.parseColor("#5A5A5A"));//设置去支付按钮为灰色
            // A closed store hides the time rows and shows the closed tip; onCreateOrder reads
            // orderModel.onOff to refuse payment.
            binding.deliveryTimeTitle.setVisibility(View.GONE);
            binding.deliveryTime.setVisibility(View.GONE);
            binding.closeStoreTip.setVisibility(View.VISIBLE);
        }
        //营业状态显示选择时间
        if (data.business) {
            //当前营业中，显示立即配送，同时显示预计时间
            defaultValue = "立即配送";
            // In hours, defaultValue is preset to the immediate option so the picker opens on it;
            // the estimate shows the server's toDay formatted as HH:mm.
            binding.deliveryTime.setText("立即配送（预计" + DateUtil.formatDateHHMM(data.toDay) + "送达）");
        } else {
            //当前不在营业时间，需选择送达时间
            binding.deliveryTime.setText("选择送达时间（必选）");
        }
        //存在配送条件，可展示，否则忽略
        if (data.existDeliveryCondition) {
            //把满多少免配送费展示出来
            binding.deliveryConditionPrice.setVisibility(View.VISIBLE);
            binding.deliveryConditionPrice.setText("满" + MathUtils.subZero(String.valueOf(data.deliveryConditionPrice)) + "免配送费");
            //满足配送条件，免配送费
            if (data.totalPrice >= data.deliveryConditionPrice) {
                payAmount = data.totalPrice;
                binding.tag1.setVisibility(View.VISIBLE);
                binding.shippingFee.setText("¥0.00");
                // The original fee is struck through beside the zero fee; its text is filled in
                // below for every branch.
                binding.originalShippingFee.setVisibility(View.VISIBLE);
                binding.originalShippingFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置划中划线效果
            } else {
                payAmount = MathUtils.add(data.totalPrice, data.deliveryPrice);
                binding.tag1.setVisibility(View.GONE);
                binding.shippingFee.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.deliveryPrice)));
                binding.originalShippingFee.setVisibility(View.GONE);
            }
        } else {
            payAmount = MathUtils.add(data.totalPrice, data.deliveryPrice);
            binding.tag1.setVisibility(View.GONE);
            binding.shippingFee.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.deliveryPrice)));
            binding.deliveryConditionPrice.setVisibility(View.GONE);
            binding.originalShippingFee.setVisibility(View.GONE);
        }
        // Set in every case, even when the view stays hidden.
        binding.originalShippingFee.setText("¥" + MathUtils.formatToNumber(new BigDecimal(data.deliveryPrice)));


        // Each preview starts without a coupon, so the label shows either none available or the
        // available count, and the discount below carries no coupon amount.
        couponId = 0;
        couponValue = 0;
        if (data.couponNum == 0) {
            binding.couponsAmount.setVisibility(View.VISIBLE);
            binding.couponsAmount.setTextColor(Color.parseColor("#898989"));
            binding.couponsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            binding.couponsAmount.setText("暂无可用");
            binding.couponsIcon.setVisibility(View.GONE);
            binding.tag2.setVisibility(View.GONE);
        } else {
            binding.couponsAmount.setVisibility(View.GONE);
            binding.tag2.setVisibility(View.GONE);
            binding.couponsIcon.setVisibility(View.VISIBLE);
            binding.couponsIcon.setText(data.couponNum + "张可用");
        }

        // Same sum as deleteCount on a first load, counted again here for the goods-count label.
        int goodsCount = 0;
        for (int i = 0; i < data.goodsList.size(); i++) {
            goodsCount += data.goodsList.get(i).quantity;
        }
        binding.goodsCount.setText("共" + goodsCount + "件商品");
        // Goods discount is the sum of price times quantity minus what is charged. A promoted line
        // is charged (quantity minus promotion.quantity) times realPrice plus promotion.quantity
        // times promotion.value; other lines realPrice times quantity. Example: price 10,
        // realPrice 8, quantity 3, promotion quantity 1 at 5: charged 16 plus 5 is 21, original
        // 30, discount 9.
        double flashSalePrice = 0;
        double nowYouHuiTotal = 0;
        double originalGoodsTotal = 0;
        for (int i = 0; i < data.goodsList.size(); i++) {
            if (data.goodsList.get(i).promotion != null) {
                if (data.goodsList.get(i).promotion.promotionId != 0) {
                    String total1 = MathUtils.multiply(String.valueOf(data.goodsList.get(i).quantity - data.goodsList.get(i).promotion.quantity), String.valueOf(data.goodsList.get(i).realPrice));
                    String total2 = MathUtils.multiply(String.valueOf(data.goodsList.get(i).promotion.quantity), data.goodsList.get(i).promotion.value);
                    flashSalePrice += MathUtils.add(Double.valueOf(total1), Double.valueOf(total2));
                } else {
                    nowYouHuiTotal += MathUtils.multiply(Double.valueOf(data.goodsList.get(i).realPrice), Double.valueOf(String.valueOf(data.goodsList.get(i).quantity)));
                }
            } else {
                nowYouHuiTotal += MathUtils.multiply(Double.valueOf(data.goodsList.get(i).realPrice), Double.valueOf(String.valueOf(data.goodsList.get(i).quantity)));
            }
            originalGoodsTotal += MathUtils.multiply(data.goodsList.get(i).price, Double.valueOf(data.goodsList.get(i).quantity));
        }
        // MathUtils string arithmetic keeps the result as a decimal string for BigDecimal
        // formatting below.
        String goodsDiscountAmount = MathUtils.subtract(String.valueOf(originalGoodsTotal), MathUtils.add(String.valueOf(flashSalePrice), String.valueOf(nowYouHuiTotal)));
        this.goodsDiscountAmount = goodsDiscountAmount;  //设置商品总优惠金额
        String allDiscountAmount = goodsDiscountAmount;
        // A waived delivery fee counts as part of the shown discount, matching the coupon
        // callback.
        if (data.existDeliveryCondition) {
            if (data.totalPrice >= data.deliveryConditionPrice) {
                allDiscountAmount = MathUtils.add(allDiscountAmount, String.valueOf(data.deliveryPrice));
            }
        }
        if (couponId != 0) {
            allDiscountAmount = MathUtils.add(allDiscountAmount, String.valueOf(couponValue));
        }
        setSpannableString3("¥", MathUtils.formatToNumber(new BigDecimal(allDiscountAmount)), binding.discountAmount);
        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.totalAmount);
        setSpannableString2("¥", MathUtils.formatToNumber(new BigDecimal(payAmount)), binding.bottomTotalAmount);
    }

    /**
     * Scratch slot bounds written by getDeliveryTime for every slot; the methods below use locals
     * of the same names instead.
     */
    private String startTime, endTime;
    /**
     * Store hours as "HH:mm", refreshed by initData, selectDeliveryTime and verifyDeliveryTime3,
     * and put back from orderModel when createOrder finds the store out of business.
     */
    private String storeOpenTime, storeCloseTime;

    //选择送达时间
    public void selectDeliveryTime(View view) {
        // Fetches server time and store hours first, so the slot lists follow server time, not the
        // device clock; the click gate is checked inside the response.
        EasyHttp.post(this)
                .api(new CurrentSystemTimeApi())
                .request(new HttpCallback<MDatas<BusinessHoursModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<BusinessHoursModel, Object> mDatas) {
                        super.onSucceed(mDatas);
                        if (XClickUtil.isFastDoubleClick(view, 1000)) {
                            storeOpenTime = mDatas.getData().startTime;
                            storeCloseTime = mDatas.getData().endTime;
                            // toDay, server time in milliseconds, feeds both the slot computation
                            // and the picker's current date.
                            showDeliveryTimeDialog2(mDatas.getData().toDay);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * Item the picker preselects; null until set by initData or by the first pick, then the last
     * picked item.
     */
    private String defaultValue;
    /**
     * -1 before the first dialog; passed as the picker's default day and updated by each pick, and
     * verifyDeliveryTime2 reads 1 to phrase the label as tomorrow.
     */
    private int type = -1;//0今天1明天

    /**
     * Builds today's and tomorrow's half-hour slot lists from server time and store hours, then
     * opens the wheel picker; without a closing time nothing is shown.
     */
    public void showDeliveryTimeDialog2(long toDay) {
        if (storeCloseTime == null || storeCloseTime.isEmpty()) return;
        List<String> toDayData = new ArrayList<>();
        List<String> tomorrowData = new ArrayList<>();
        String time = DateUtil.formatDateHHMM(toDay);
        //店铺关门时间戳
        Calendar closeCalendar = Calendar.getInstance();
        // Only hour and minute are set on calendars taken from the device clock, so the
        // comparisons below are by time of day on the same date.
        closeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeCloseTime.split(":")[0]));
        closeCalendar.set(Calendar.MINUTE, Integer.parseInt(storeCloseTime.split(":")[1]));
        //店铺开门时间戳
        Calendar openCalendar = Calendar.getInstance();
        openCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeOpenTime.split(":")[0]));
        openCalendar.set(Calendar.MINUTE, Integer.parseInt(storeOpenTime.split(":")[1]));
        //当前时间戳
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
        nowCalendar.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));

        long closeTimeStamp = closeCalendar.getTimeInMillis();
        long openTimeStamp = openCalendar.getTimeInMillis();
        long nowTimeStamp = nowCalendar.getTimeInMillis();
        //当前时间小于开店时间，按开店时间计算
        if (nowTimeStamp < openTimeStamp) {
            // Slot lists must be non-empty before set(0, ...), which holds when opening is earlier
            // than closing.
            tomorrowData = getDeliveryTime(openCalendar, closeCalendar);
            // The first slot is replaced by the opening label, which onSelect turns back into the
            // opening half hour.
            tomorrowData.set(0, storeOpenTime + "营业立即配送");
            // getDeliveryTime advanced openCalendar to closing time, so today's list needs a fresh
            // calendar at opening time.
            Calendar storeOpenTime2 = Calendar.getInstance();
            storeOpenTime2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeOpenTime.split(":")[0]));
            storeOpenTime2.set(Calendar.MINUTE, Integer.parseInt(storeOpenTime.split(":")[1]));
            toDayData = getDeliveryTime(storeOpenTime2, closeCalendar);
            toDayData.set(0, storeOpenTime + "营业立即配送");
            if (type == -1) {
                type = 0;
            }
        } else if (nowTimeStamp > closeTimeStamp) {
            //营业时间结束，今天没得选择，从开店时间后面选择
            tomorrowData = getDeliveryTime(openCalendar, closeCalendar);
            tomorrowData.set(0, storeOpenTime + "营业立即配送");
            type = 1;
        } else {
            // Within hours the first slot starts at the first half-hour mark more than 30 minutes
            // away, or exactly 30 minutes away when now sits on a mark. Example: 10:10 gives
            // 11:00, 10:45 gives 11:30, 10:30 gives 11:00, 10:00 gives 10:30.
            Calendar nowCalendar2 = Calendar.getInstance();
            String time2 = DateUtil.formatDateHHMM(toDay);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time2.split(":")[0]));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(time2.split(":")[1]));
            calendar2.add(Calendar.MINUTE, 30);
            nowCalendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time2.split(":")[0]));
            nowCalendar2.set(Calendar.MINUTE, Integer.parseInt(time2.split(":")[1]));

            // calendar2 holds now plus 30 minutes; its minute decides how nowCalendar2 is rounded.
            if (calendar2.get(Calendar.MINUTE) > 30) {
                nowCalendar2.add(Calendar.HOUR_OF_DAY, 1);
                nowCalendar2.set(Calendar.MINUTE, 0);
            } else if (calendar2.get(Calendar.MINUTE) < 30 && calendar2.get(Calendar.MINUTE) > 0) {
                nowCalendar2.add(Calendar.HOUR_OF_DAY, 1);
                nowCalendar2.set(Calendar.MINUTE, 30);
            } else {
                nowCalendar2.add(Calendar.MINUTE, 30);
            }

            toDayData = getDeliveryTime(nowCalendar2, closeCalendar);
            // Immediate delivery is inserted ahead of today's slots, not put in place of the first
            // one.
            toDayData.add(0, "立即配送");
            tomorrowData = getDeliveryTime(openCalendar, closeCalendar);
            tomorrowData.set(0, storeOpenTime + "营业立即配送");
            if (type == -1) {
                type = 0;
            }
        }

        // With no earlier choice the first today entry is preselected, or the first tomorrow entry
        // when today is empty.
        if (defaultValue == null) {
            if (toDayData.size() > 0) {
                defaultValue = toDayData.get(0);
            } else {
                defaultValue = tomorrowData.get(0);
            }
        }
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(
                        new OptionPickerDeliveryWheelDialog2(this)
                                .setData(toDayData, tomorrowData)
                                .setDefaultDay(type)
                                .setCurrentData(toDay)
                                .setTitle("选择送达时间")
                                .setDefaultValue(defaultValue)
                                .setVisibleItemCount(4)
                                .setCurtainColor(0x33F3DFC4)
                                .setTextColor(0x80FFFFFF)
                                .setSelectedTextColor(0xFFF3DFC4)
                                .setOnOptionPickedListener(new OptionPickerDeliveryWheelDialog2.OnOptionPickedListener() {
                                    @Override
                                    public void onSelect(int position, String item, String date, int type) {
                                        // text and time hold the same opening label; any other
                                        // item, a slot or immediate delivery, is verified as it
                                        // stands.
                                        String text = storeOpenTime + "营业立即配送";
                                        String time = storeOpenTime + "营业立即配送";
                                        if (!text.equals(item) && !time.equals(item)) {
                                            verifyDeliveryTime2(date, item);
                                        } else {
                                            //开店立即配送,往后推30分钟
                                            Calendar calendar4 = Calendar.getInstance();
                                            // The opening label becomes the half hour starting at
                                            // opening, so "08:00" gives "08:00-08:30", with hour
                                            // and minute padded to two digits.
                                            calendar4.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeOpenTime.split(":")[0]));
                                            calendar4.set(Calendar.MINUTE, Integer.parseInt(storeOpenTime.split(":")[1]));
                                            calendar4.add(Calendar.MINUTE, 30);
                                            String endTime = (calendar4.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar4.get(Calendar.HOUR_OF_DAY) : calendar4.get(Calendar.HOUR_OF_DAY)) + ":" + (calendar4.get(Calendar.MINUTE) < 10 ? "0" + calendar4.get(Calendar.MINUTE) : calendar4.get(Calendar.MINUTE));
                                            verifyDeliveryTime2(date, storeOpenTime + "-" + endTime);
                                        }
                                        // Stored at once, before the asynchronous check returns,
                                        // so verifyDeliveryTime2's callback sees the new type.
                                        defaultValue = item;
                                        ConfirmOrderActivity.this.type = type;
                                    }
                                }))
                .show();
    }

    /**
     * Address-page and coupon-page launchers, registered in initView and unregistered in
     * onDestroy.
     */
    private ActivityResultLauncher<Intent> launcher;
    private ActivityResultLauncher<Intent> launcher2;

    public void onSelectAddress(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            Intent intent = new Intent(this, SelectShippingAddressActivity.class);
            // Current addressId, 0 when none is set.
            intent.putExtra("address_id", addressId);
            launcher.launch(intent);
        }
    }

    public void expandOrCollapse(View view) {
        // Flips the adapter's flag and redraws all rows, then swaps the toggle text and arrow to
        // match the new state.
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

    /**
     * Ignored before the preview loads; then requires an address and an open store, and hands the
     * current deliveryTime, null for immediate delivery, to verifyDeliveryTime3.
     */
    public void onCreateOrder(View view) {
        if (orderModel != null) {
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                if (addressId == 0) {
                    ToastUtils.show("请添加收货地址");
                } else if (!orderModel.onOff) {
                    ToastUtils.show("当前已关店，不可支付");
                } else {
                    //验证配送时间是否合法
                    verifyDeliveryTime3(deliveryTime);
                }
            }
        }
    }

    /**
     * Checks a picked item against fresh server time and, if accepted, updates the delivery label
     * and deliveryTime; date is "Y-M-D" and time is either the immediate label or "HH:mm-HH:mm".
     */
    public void verifyDeliveryTime2(String date, String time) {
        //验证所选时段的结束时间是否比当前时间晚至少30分钟
        EasyHttp.post(this)
                .api(new CurrentSystemTimeApi())
                .request(new HttpCallback<MDatas<BusinessHoursModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<BusinessHoursModel, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // Immediate delivery: the estimate is server time plus 30 minutes, and
                        // deliveryTime is cleared so createOrder sends no slot.
                        if ("立即配送".equals(time)) {
                            //选择立即配送
                            String time2 = DateUtil.formatDateHHMM(mDatas.getData().toDay);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time2.split(":")[0]));
                            calendar2.set(Calendar.MINUTE, Integer.parseInt(time2.split(":")[1]));
                            calendar2.add(Calendar.MINUTE, 30);
                            String time3 = DateUtil.formatDateHHMM(calendar2.getTimeInMillis());
                            binding.deliveryTime.setText("立即配送（预计" + time3 + "送达）");
                            deliveryTime = null;
                        } else {
                            Calendar calendar2 = Calendar.getInstance();
                            // Only the slot's end matters: startTime gets its hour and endTime its
                            // minute.
                            String startTime = time.split("-")[1].split(":")[0];
                            String endTime = time.split("-")[1].split(":")[1];
                            calendar2.set(Calendar.YEAR, Integer.parseInt(date.split("-")[0]));
                            calendar2.set(Calendar.MONTH, Integer.parseInt(date.split("-")[1]) - 1);
                            calendar2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.split("-")[2]));
                            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime));
                            calendar2.set(Calendar.MINUTE, Integer.parseInt(endTime));
                            // Accepted when the slot end is at least 30 minutes after server time.
                            // Example: server 10:20 and slot "10:30-11:00" end 40 minutes later,
                            // kept as "Y.M.D 10:30-11:00"; slot "10:00-10:30" is 10 minutes off
                            // and rejected, leaving deliveryTime and the label as they were.
                            if (calendar2.getTimeInMillis() - mDatas.getData().toDay >= 30 * 60 * 1000) {
                                if (type == 1) {
                                    binding.deliveryTime.setText("预计明日（" + time + "）送达");
                                } else {
                                    binding.deliveryTime.setText("预计（" + time + "）送达");
                                }
                                deliveryTime = date.replaceAll("-", ".") + " " + time;
                            } else {
                                ToastUtils.show("重新选择送达时间");
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Last check before submitting: refreshes store hours, recomputes orderModel.business from
     * server time, then blocks, submits directly or validates the stored slot.
     */
    public void verifyDeliveryTime3(String date) {
        //验证配送时间是否合法，合法则下单
        EasyHttp.post(this)
                .api(new CurrentSystemTimeApi())
                .request(new HttpCallback<MDatas<BusinessHoursModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<BusinessHoursModel, Object> mDatas) {
                        super.onSucceed(mDatas);
                        storeOpenTime = mDatas.getData().startTime;
                        storeCloseTime = mDatas.getData().endTime;

                        String time = DateUtil.formatDateHHMM(mDatas.getData().toDay);
                        //店铺关门时间戳
                        Calendar closeCalendar = Calendar.getInstance();
                        closeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeCloseTime.split(":")[0]));
                        closeCalendar.set(Calendar.MINUTE, Integer.parseInt(storeCloseTime.split(":")[1]));
                        //店铺开门时间戳
                        Calendar openCalendar = Calendar.getInstance();
                        openCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(storeOpenTime.split(":")[0]));
                        openCalendar.set(Calendar.MINUTE, Integer.parseInt(storeOpenTime.split(":")[1]));
                        //当前时间戳
                        Calendar nowCalendar = Calendar.getInstance();
                        nowCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
                        nowCalendar.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));

                        long closeTimeStamp = closeCalendar.getTimeInMillis();
                        long openTimeStamp = openCalendar.getTimeInMillis();
                        long nowTimeStamp = nowCalendar.getTimeInMillis();
                        //当前时间小于开店时间，按开店时间计算
                        if (nowTimeStamp < openTimeStamp) {
                            // Bounds are inclusive: server time equal to opening or closing counts
                            // as in business.
                            orderModel.business = false;
                        } else if (nowTimeStamp > closeTimeStamp) {
                            //营业时间结束，今天没得选择，从开店时间后面选择
                            orderModel.business = false;
                        } else {
                            orderModel.business = true;
                        }

                        // Out of hours an order needs a chosen slot; in hours a null date means
                        // immediate delivery.
                        if (!orderModel.business && deliveryTime == null) {
                            //非营业时间，未选择配送时间，不能支付
                            ToastUtils.show("店铺未营业，请选择配送时间");
                            binding.deliveryTime.setText("选择送达时间（必选）");
                        } else {
                            // When the picker's last choice is immediate delivery, the slot check
                            // is skipped.
                            if (date == null || "立即配送".equals(defaultValue)) {
                                //立即配送订单，直接下单
                                createOrder();
                            } else {
                                // Parses deliveryTime back: date and slot split on the space, the
                                // date on literal dots (escaped because split takes a regex), and
                                // the slot's end gives hour and minute as in verifyDeliveryTime2.
                                String[] split = date.split(" ");
                                String startTime = split[1].split("-")[1].split(":")[0];
                                String endTime = split[1].split("-")[1].split(":")[1];
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(Calendar.YEAR, Integer.parseInt(split[0].split("\\.")[0]));
                                calendar2.set(Calendar.MONTH, Integer.parseInt(split[0].split("\\.")[1]) - 1);
                                calendar2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[0].split("\\.")[2]));
                                calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime));
                                calendar2.set(Calendar.MINUTE, Integer.parseInt(endTime));
                                // Same 30-minute rule as verifyDeliveryTime2, applied again
                                // because time has passed since the slot was picked.
                                if (calendar2.getTimeInMillis() - mDatas.getData().toDay >= 30 * 60 * 1000) {
                                    createOrder(); //下单
                                } else {
                                    ToastUtils.show("重新选择送达时间");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Sum of each goods line's price field, recomputed on every createOrder call; it is not placed
     * in the request.
     */
    double goodsOriginalTotalAmount = 0;

    /**
     * Submits the order and routes the outcome; it is reached only through verifyDeliveryTime3.
     */
    public void createOrder() {
        //计算商品原总金额
        goodsOriginalTotalAmount = 0;
        for (int i = 0; i < orderModel.goodsList.size(); i++) {
            goodsOriginalTotalAmount = MathUtils.add(goodsOriginalTotalAmount, orderModel.goodsList.get(i).price);
        }
        RequestCreateOrderModel model = new RequestCreateOrderModel();
        model.cartGoodsId = cartIds;
        model.addressId = addressId;
        model.couponId = couponId;
        model.remarks = binding.edit.getText().toString().trim();
        model.selDeliveryTime = deliveryTime;//配送时间
        // orderSrc is fixed at 1, and cartTime is passed back as the preview response gave it.
        model.orderSrc = 1;
        model.cartTime = orderModel.cartTime;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this)
                .api(new CreateOrderApi())
                .body(body)
                .request(new HttpCallback<MDatas<CreateOrderModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<CreateOrderModel, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // Only code 0 with non-null data goes further; any other code in a success
                        // response does nothing here.
                        if (mDatas.getCode() == 0) {
                            //下单成功，跳转支付页面
                            if (mDatas.getData() != null) {
                                // The server's isBusiness decides between payment and asking for a
                                // new time.
                                if (mDatas.getData().isBusiness) {
                                    //营业中，走支付流程
                                    RxUpdateShoppingCartModel modelRx = new RxUpdateShoppingCartModel();
                                    // Cart update of type 3 with the preview's goods ids, the
                                    // negated total quantity, the promotion flag and the
                                    // create-order marker, posted on the UPDATE_SHOPPING_CART
                                    // channel.
                                    modelRx.type = 3;
                                    modelRx.goodsIdList = goodsIdList;
                                    modelRx.quantity = -deleteCount;
                                    modelRx.isSale = isSale;
                                    modelRx.isCreateOrder = true;
                                    //刷新购物车页面
                                    RxBus.getDefault().post(RxBusContans.UPDATE_SHOPPING_CART, modelRx);

                                    int orderId = mDatas.getData().supermarketOrderId;
                                    // Opens the payment page with the new order id; this activity
                                    // is not finished here.
                                    Intent intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                                    intent.putExtra("order_id", orderId);
                                    intent.putExtra("is_jump_order_detail_page", true);//支付完成，默认跳转到订单详情页
                                    intent.putExtra("is_back_home", true);//是否返回首页
                                    startActivity(intent);
                                } else {
                                    //非营业时间
                                    ToastUtils.show("店铺未营业，重新选择配送时间");
                                    // Resets the time label and restores store hours from the
                                    // preview, so the next picker run starts from them.
                                    orderModel.business = false;
                                    binding.deliveryTime.setText("选择送达时间（必选）");
                                    storeOpenTime = orderModel.startTime;
                                    storeCloseTime = orderModel.endTime;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a ResultException carrying an MDatas payload is inspected; three
                        // codes get their own handling and everything else goes to the base
                        // callback.
                        if (e instanceof ResultException) {
                            ResultException resultException = (ResultException) e;
                            if (resultException.getData() instanceof MDatas) {
                                //100401商品已下架或已售罄
                                if (((MDatas) resultException.getData()).getCode() == 100401) {
                                    ToastUtils.show("已下架或已售罄");
                                    // RESULT_OK is set for the caller while the screen stays open.
                                    setResult(Activity.RESULT_OK);
                                } else if (((MDatas) resultException.getData()).getCode() == 100500) {
                                    //已关店
                                    ToastUtils.show("店铺已关闭，造成不便，请谅解");
                                    // Marking onOff false makes onCreateOrder refuse further taps;
                                    // the views match initData's closed-store layout.
                                    orderModel.onOff = false;
                                    binding.payButton.setTextColor(Color.parseColor("#5A5A5A"));//设置去支付按钮为灰色
                                    binding.deliveryTime.setText("选择送达时间（必选）");
                                    binding.deliveryTimeTitle.setVisibility(View.GONE);
                                    binding.deliveryTime.setVisibility(View.GONE);
                                    binding.closeStoreTip.setVisibility(View.VISIBLE);
                                } else if (((MDatas) resultException.getData()).getCode() == 100502) {
                                    //返回首页并提示服务端信息
                                    Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                                    intent.putExtra("index", 4);
                                    startActivity(intent);
                                    ToastUtils.show(((MDatas) resultException.getData()).getMessage());
                                    finish();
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

    /**
     * Opens the coupon page with the current choice and amounts, couponTotalPrice travelling under
     * "flash_sale_total_price"; the result lands in launcher2's callback.
     */
    public void selectCoupons(View view) {
        if (orderModel != null) {
            if (XClickUtil.isFastDoubleClick(view, 1000)) {
                Intent intent = new Intent(this, SelectedCouponsActivity.class);
                intent.putExtra("couponId", couponId);
                intent.putExtra("totalPrice", orderModel.totalPrice);
                intent.putExtra("couponAmount", couponValue);
                intent.putExtra("flash_sale_total_price", orderModel.couponTotalPrice);
                launcher2.launch(intent);
            }
        }
    }

    @Override
    public void initListener() {
        // The bottom pay bar hides while the soft keyboard is up, as when typing remarks, and
        // returns when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                binding.bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                binding.bottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both launchers; the null checks cover initView not having run.
        if (launcher != null) {
            launcher.unregister();
        }
        if (launcher2 != null) {
            launcher2.unregister();
        }
    }

    /**
     * Two sizes in dp, since the dip flag is true: the prefix at 12 and the amount at 18. Example:
     * "¥" plus "25.80".
     */
    private void setSpannableString(String text1, String text2, TextView textView) {
        textView.setText("");
        String allString = text1 + text2;
        SpannableString spannableString = new SpannableString(allString);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(span1, 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(span2, text1.length(), (text1 + text2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Like setSpannableString, but the last two characters get 13dp. Example: "¥25.80" gives "¥"
     * at 12, "25." at 18 and "80" at 13. The amount needs at least two characters, or the middle
     * span's end falls before its start.
     */
    private void setSpannableString2(String text1, String text2, TextView textView) {
        textView.setText("");
        String allString = text1 + text2;
        SpannableString spannableString = new SpannableString(allString);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(span1, 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(span2, text1.length(), spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(span3, spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Same three-part split as setSpannableString2, with 11dp for the prefix and the last two
     * characters and 18dp in between.
     */
    private void setSpannableString3(String text1, String text2, TextView textView) {
        textView.setText("");
        String allString = text1 + text2;
        SpannableString spannableString = new SpannableString(allString);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(span1, 0, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(span2, text1.length(), spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(span3, spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Cuts the range into 30-minute slots "HH:mm-HH:mm", starting at calendar1, while its time is
     * before calendar2; the last slot may run past calendar2. Example: 08:00 to 09:15 gives
     * 08:00-08:30, 08:30-09:00 and 09:00-09:30. Empty when calendar1 is not before calendar2.
     */
    public List<String> getDeliveryTime(Calendar calendar1, Calendar calendar2) {
        List<String> dataList = new ArrayList<>();
        while (calendar1.getTimeInMillis() < calendar2.getTimeInMillis()) {
            startTime = (calendar1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar1.get(Calendar.HOUR_OF_DAY) : calendar1.get(Calendar.HOUR_OF_DAY)) + ":" + (calendar1.get(Calendar.MINUTE) < 10 ? "0" + calendar1.get(Calendar.MINUTE) : calendar1.get(Calendar.MINUTE));
            // Advances the caller's calendar in place, so after the call it sits at or past
            // calendar2.
            calendar1.add(Calendar.MINUTE, 30);
            endTime = (calendar1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar1.get(Calendar.HOUR_OF_DAY) : calendar1.get(Calendar.HOUR_OF_DAY)) + ":"
                    + (calendar1.get(Calendar.MINUTE) < 10 ? "0" + calendar1.get(Calendar.MINUTE)
                    : calendar1.get(Calendar.MINUTE));

            dataList.add(startTime + "-" + endTime);
        }
        return dataList;
    }
}
