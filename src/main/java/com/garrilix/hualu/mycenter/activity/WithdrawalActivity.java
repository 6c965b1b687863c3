/*
 * Lets the user withdraw one of four fixed amounts (10, 20, 50 or 100) from a wallet balance
 * passed in the launching intent. initView fills in the account and balance, setAmountButtonStatus
 * styles each amount button by whether the balance covers it, and chooseAmount stores the tapped
 * tier and highlights it. withdrawal(View) checks the balance and asks for confirmation, then
 * withdrawal() posts the JSON request. On success the balance is reduced locally, the buttons are
 * restyled with the 10 tier reselected, and a WITHDRAWAL event is posted on RxBus.
 */
package com.garrilix.hualu.mycenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityWithdrawalBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.WithdrawalApi;
import com.garrilix.hualu.mycenter.model.RequestWithdrawalModel;
import com.garrilix.hualu.mycenter.model.WalletAccountInfo;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.view.CustomTextDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseDarkUiActivity {

    private ActivityWithdrawalBinding binding;
    /**
     * Read from the "accountInfo" extra. The balance is held as a decimal string, parsed with
     * Double.parseDouble wherever it is compared, and rewritten after each successful withdrawal.
     */
    private WalletAccountInfo accountInfo;
    /**
     * Amount of the chosen tier in whole units. It starts at 10 even when the balance is below 10;
     * no button is highlighted then, and withdrawal(View) refuses the request.
     */
    private int chooseAmount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityWithdrawalBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("提现");
        accountInfo = (WalletAccountInfo) getIntent().getSerializableExtra("accountInfo");
        binding.account.setText(accountInfo.accountInfo.accountAddress);
        binding.balance.setText(accountInfo.balance + "元");

        // Base styles must be applied first; the selected style below is drawn over button1 only
        // after every button has its grey or unselected look.
        setAmountButtonStatus();

        // Mirrors the default chooseAmount of 10: button1 is highlighted and the withdraw button
        // turns green only if the balance covers 10, e.g. a balance of "8.50" leaves everything
        // grey.
        if (Double.parseDouble(accountInfo.balance) >= 10) {
            setAmountButtonSelectStatus(binding.button1);
            binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
        } else {
            binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_979797));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Click handler for the four amount buttons. Each branch compares the balance with its tier.
     * If the tier is covered it stores it, restyles all buttons to clear the old highlight, and
     * highlights the tapped one; otherwise it shows an insufficient-balance toast and keeps the
     * previous choice. With balance 35, tapping button3 (50) is refused while button2 (20) is
     * accepted.
     */
    public void chooseAmount(View view) {
        if (view.getId() == R.id.button1) {
            if (Double.parseDouble(accountInfo.balance) >= 10) {
                chooseAmount = 10;
                setAmountButtonStatus();
                setAmountButtonSelectStatus(binding.button1);
                binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
            } else {
                ToastUtils.show("可提现余额不足");
            }
        } else if (view.getId() == R.id.button2) {
            if (Double.parseDouble(accountInfo.balance) >= 20) {
                chooseAmount = 20;
                setAmountButtonStatus();
                setAmountButtonSelectStatus(binding.button2);
                binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
            } else {
                ToastUtils.show("可提现余额不足");
            }
        } else if (view.getId() == R.id.button3) {
            if (Double.parseDouble(accountInfo.balance) >= 50) {
                chooseAmount = 50;
                setAmountButtonStatus();
                setAmountButtonSelectStatus(binding.button3);
                binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
            } else {
                ToastUtils.show("可提现余额不足");
            }
        } else if (view.getId() == R.id.button4) {
            if (Double.parseDouble(accountInfo.balance) >= 100) {
                chooseAmount = 100;
                setAmountButtonStatus();
                setAmountButtonSelectStatus(binding.button4);
                binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
            } else {
                ToastUtils.show("可提现余额不足");
            }
        }
    }

    /**
     * Click handler for the withdraw button. It rejects an amount above the balance, then shows a
     * confirm/cancel dialog; only confirming reaches withdrawal(), and cancelling does nothing.
     */
    public void withdrawal(View view) {
        if (chooseAmount > Double.parseDouble(accountInfo.balance)) {
            ToastUtils.show("可提现余额不足");
            return;
        }
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("确认")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setContent("确定要提现吗？")
                        .setListener(
                                new CustomTextDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        withdrawal();
                                    }
                                },
                                new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                })).show();
    }

    public void withdrawal() {
        // The body carries the account id and the chosen amount as a string, serialised to JSON
        // with the shared Gson instance.
        RequestWithdrawalModel model = new RequestWithdrawalModel();
        model.cashAccountId = accountInfo.accountInfo.id;
        model.cashAmount = chooseAmount + "";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this).api(new WithdrawalApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        ToastUtils.show("提现成功，7个工作日内到账");
                        // The balance is updated locally rather than fetched again, e.g. "35.00"
                        // minus "20" through MathUtils.subtract gives the string shown below.
                        String balance = MathUtils.subtract(accountInfo.balance, String.valueOf(chooseAmount));
                        accountInfo.balance = balance;
                        binding.balance.setText(accountInfo.balance + "元");

                        // Buttons whose tier the smaller balance no longer covers fall back to
                        // grey. The choice resets to the 10 tier, which is highlighted only if it
                        // is still affordable.
                        setAmountButtonStatus();
                        chooseAmount = 10;
                        if (Double.parseDouble(accountInfo.balance) >= 10) {
                            binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_03E466));
                            setAmountButtonSelectStatus(binding.button1);
                        } else {
                            binding.withdrawalButton.setTextColor(getResources().getColor(R.color.color_979797));
                        }

                        // Tells subscribers on the WITHDRAWAL channel that a withdrawal went
                        // through.
                        RxBus.getDefault().post(RxBusContans.WITHDRAWAL, true);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Style for a tier the balance does not cover: grey text on a dark fill with a matching
     * stroke.
     */
    public void setAmountButtonNormStatus(ShapeTextView textView) {
        textView.getTextColorBuilder().setTextColor(getResources().getColor(R.color.color_979797)).intoTextColor();
        textView.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.color_2B2B2B)).setSolidColor(getResources().getColor(R.color.color_2B2B2B)).intoBackground();
    }

    /**
     * Style for an affordable tier that is not chosen: white text with a grey stroke.
     */
    public void setAmountButtonUnSelectStatus(ShapeTextView textView) {
        textView.getTextColorBuilder().setTextColor(getResources().getColor(R.color.white)).intoTextColor();
        textView.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.color_979797)).setSolidColor(getResources().getColor(R.color.color_141414)).intoBackground();
    }

    /**
     * Style for the chosen tier: white text, a green stroke and a dark green fill, drawn over the
     * result of setAmountButtonStatus.
     */
    public void setAmountButtonSelectStatus(ShapeTextView textView) {
        textView.getTextColorBuilder().setTextColor(getResources().getColor(R.color.white)).intoTextColor();
        textView.getShapeDrawableBuilder().setStrokeColor(getResources().getColor(R.color.color_03EE6A)).setSolidColor(getResources().getColor(R.color.color_112A1C)).intoBackground();
    }

    /**
     * Styles every button from the balance alone: tiers up to the balance get the unselected style
     * and higher ones get grey. A balance of 60 falls in the under-100 branch, so buttons 1 to 3
     * are selectable and button4 is grey. This clears any highlight, so callers apply the selected
     * style afterwards.
     */
    public void setAmountButtonStatus() {
        if (Double.parseDouble(accountInfo.balance) < 10) {
            setAmountButtonNormStatus(binding.button1);
            setAmountButtonNormStatus(binding.button2);
            setAmountButtonNormStatus(binding.button3);
            setAmountButtonNormStatus(binding.button4);
        } else if (Double.parseDouble(accountInfo.balance) < 20) {
            setAmountButtonUnSelectStatus(binding.button1);
            setAmountButtonNormStatus(binding.button2);
            setAmountButtonNormStatus(binding.button3);
            setAmountButtonNormStatus(binding.button4);
        } else if (Double.parseDouble(accountInfo.balance) < 50) {
            setAmountButtonUnSelectStatus(binding.button1);
            setAmountButtonUnSelectStatus(binding.button2);
            setAmountButtonNormStatus(binding.button3);
            setAmountButtonNormStatus(binding.button4);
        } else if (Double.parseDouble(accountInfo.balance) < 100) {
            setAmountButtonUnSelectStatus(binding.button1);
            setAmountButtonUnSelectStatus(binding.button2);
            setAmountButtonUnSelectStatus(binding.button3);
            setAmountButtonNormStatus(binding.button4);
        } else {
            setAmountButtonUnSelectStatus(binding.button1);
            setAmountButtonUnSelectStatus(binding.button2);
            setAmountButtonUnSelectStatus(binding.button3);
            setAmountButtonUnSelectStatus(binding.button4);
        }
    }


}
