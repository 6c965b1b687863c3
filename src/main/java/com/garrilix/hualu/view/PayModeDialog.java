/*
 * A centre popup for choosing one of three payment options. Each option row shows only its own
 * check icon and sets payModel to 0, 1 or 2 for wx_button, zfb_button and balance_button. Confirm
 * closes the popup and passes the last chosen value to the listener, while cancel only closes it.
 * The balance string is shown inside the third option's label.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class PayModeDialog extends CenterPopupView {

    /**
     * This field is public as well as settable through the chained setter, and it is read only
     * when confirm is tapped.
     */
    public PayModeDialog.OnPayModelListener onPayModelListener;
    /**
     * Starts at 0, so confirming without tapping any row reports 0.
     */
    private int payModel = 0;
    /**
     * Shown exactly as given, with no number formatting, inside the 余额支付 label.
     */
    private String balance = "0.00";

    public PayModeDialog(Context context) {
        super(context);
    }

    public PayModeDialog setOnPayModelListener(PayModeDialog.OnPayModelListener onPayModelListener) {
        this.onPayModelListener = onPayModelListener;
        return this;
    }
   public PayModeDialog setBalance(String balance) {
        this.balance = balance;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_model_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView wxbutton = findViewById(R.id.wx_selecte);
        ImageView zfbbutton = findViewById(R.id.zfb_selecte);
        ImageView balanceSb = findViewById(R.id.balance_selecte);

        TextView tvbalance = findViewById(R.id.balance);
        tvbalance.setText("余额支付（¥"+balance+"）");
        findViewById(R.id.wx_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row listener hides the other two icons, so only one check icon shows at a
                // time.
                wxbutton.setVisibility(View.VISIBLE);
                zfbbutton.setVisibility(View.INVISIBLE);
                balanceSb.setVisibility(View.INVISIBLE);
                payModel = 0;
            }
        });

        findViewById(R.id.zfb_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxbutton.setVisibility(View.INVISIBLE);
                zfbbutton.setVisibility(View.VISIBLE);
                balanceSb.setVisibility(View.INVISIBLE);
                payModel = 1;
            }
        });
        findViewById(R.id.balance_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxbutton.setVisibility(View.INVISIBLE);
                zfbbutton.setVisibility(View.INVISIBLE);
                balanceSb.setVisibility(View.VISIBLE);
                payModel = 2;
            }
        });

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, and the callback is skipped
                // when no listener is set.
                dismiss();
                if (onPayModelListener!=null){
                    onPayModelListener.onPayModel(payModel);
                }
            }
        });
    }
    public interface OnPayModelListener {
        void onPayModel(int type);
    }

}
