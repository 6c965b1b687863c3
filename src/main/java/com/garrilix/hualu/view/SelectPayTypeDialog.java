/*
 * Bottom popup that shows an order total and a wallet balance and lets the user pick one of three
 * payment methods. The caller configures it through the chained setters before it is shown,
 * because onCreate reads totalAmount, balance and payType only once to fill the texts and mark the
 * initially selected row. Tapping a row marks its check image, reports the matching GlobalUtil
 * pay-type constant to the listener and dismisses the popup. With no listener set, a tap changes
 * the check marks but the popup stays open. The cancel button only dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;

public class SelectPayTypeDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Receives the chosen pay type; may stay null, in which case row taps only toggle the check
     * marks.
     */
    private OnSelectPayTypeListener listener;
    private double totalAmount = 0.00;
    /**
     * Initially selected method; WeChat unless setPayType is called before the popup is created.
     */
    private int payType = GlobalUtil.WX_PAY_TYPE;
    /**
     * Shown verbatim inside the balance label, so the caller passes it already formatted.
     */
    private String balance = "0.00";

    public SelectPayTypeDialog(Context context) {
        super(context);
    }

    public SelectPayTypeDialog setOnSelectPayTypeListener(OnSelectPayTypeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only stores the values; call it before the popup is created, since later calls are not
     * pushed into the already-filled text views.
     */
    public SelectPayTypeDialog setData(double totalAmount, String balance) {
        this.totalAmount = totalAmount;
        this.balance = balance;
        return this;
    }

    public SelectPayTypeDialog setPayType(int payType) {
        this.payType = payType;
        return this;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView totalAmountTv = findViewById(R.id.totalAmount);
        // The double is wrapped in a BigDecimal and formatted by MathUtils before the yuan sign is
        // prepended.
        totalAmountTv.setText("¥" + MathUtils.formatToNumber(new BigDecimal(totalAmount)));

        findViewById(R.id.weChatPayLayout).setOnClickListener(this);
        findViewById(R.id.aliPayLayout).setOnClickListener(this);
        findViewById(R.id.balancePayLayout).setOnClickListener(this);
        // The image fields are only assigned here, so onClick depends on onCreate having run
        // first.
        weChatSelectImg = findViewById(R.id.weChatSelectImg);
        aliSelectImg = findViewById(R.id.aliSelectImg);
        balanceSelectImg = findViewById(R.id.balanceSelectImg);

        TextView tvBalance = findViewById(R.id.tvBalance);
        tvBalance.setText("钱包余额（¥" + balance + "）");

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 12: 微信, 6: 支付宝, 其他: 余额
        if (payType == GlobalUtil.WX_PAY_TYPE) {
            weChatSelectImg.setSelected(true);
            aliSelectImg.setSelected(false);
            balanceSelectImg.setSelected(false);
        } else if (payType == GlobalUtil.ALI_PAY_TYPE) {
            weChatSelectImg.setSelected(false);
            aliSelectImg.setSelected(true);
            balanceSelectImg.setSelected(false);
        } else {
            // Any value other than the WeChat and Alipay constants, BALANCE_PAY_TYPE included,
            // selects the balance row.
            weChatSelectImg.setSelected(false);
            aliSelectImg.setSelected(false);
            balanceSelectImg.setSelected(true);
        }
    }

    private ImageView weChatSelectImg;
    private ImageView aliSelectImg;
    private ImageView balanceSelectImg;


    @Override
    public void onClick(View v) {
        // Each branch selects exactly one of the three images, keeping the rows mutually
        // exclusive; clicks from other views match no branch and do nothing.
        if (v.getId() == R.id.weChatPayLayout) {
            weChatSelectImg.setSelected(true);
            aliSelectImg.setSelected(false);
            balanceSelectImg.setSelected(false);
            if (listener != null) {
                listener.onSelectPayType(GlobalUtil.WX_PAY_TYPE);
                dismiss();
            }
        } else if (v.getId() == R.id.aliPayLayout) {
            weChatSelectImg.setSelected(false);
            aliSelectImg.setSelected(true);
            balanceSelectImg.setSelected(false);
            if (listener != null) {
                listener.onSelectPayType(GlobalUtil.ALI_PAY_TYPE);
                dismiss();
            }
        } else if (v.getId() == R.id.balancePayLayout) {
            weChatSelectImg.setSelected(false);
            aliSelectImg.setSelected(false);
            balanceSelectImg.setSelected(true);
            if (listener != null) {
                listener.onSelectPayType(GlobalUtil.BALANCE_PAY_TYPE);
                dismiss();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated for the popup; it must contain every id looked up in onCreate.
        return R.layout.dialog_select_pay_type;
    }

    /**
     * Receives one of GlobalUtil's WX_PAY_TYPE, ALI_PAY_TYPE or BALANCE_PAY_TYPE values.
     */
    public interface OnSelectPayTypeListener {
        void onSelectPayType(int payType);
    }
}
