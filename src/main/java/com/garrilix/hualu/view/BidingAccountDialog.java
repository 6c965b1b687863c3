/*
 * Collects an account and a real name in a centered XPopup dialog and passes them to a registered
 * callback once they pass validation. onCreate wires the buttons. The confirm handler trims both
 * fields and checks the name first, then the account, then that the account matches the RegUtils
 * email or phone rule. At the first failure it shows a toast and the dialog stays open. On success
 * the dialog dismisses itself before calling onConfirm.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.RegUtils;

public class BidingAccountDialog extends CenterPopupView {
    public BidingAccountDialog (Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId () {
        return R.layout.dialog_biding_account;
    }

    @Override
    protected void onCreate () {
        super.onCreate();
        findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        EditText editAccount = findViewById(R.id.editAccount);
        EditText editName = findViewById(R.id.editName);
        // If no listener was set through setOnConfirmClickListener, confirm does nothing at all,
        // not even validation.
        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                String account = editAccount.getText().toString().trim();
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show("请输入支付宝账号");
                    return;
                }
                // An account passes if either RegUtils check accepts it, so both a phone number
                // and an email address are allowed.
                if (!(RegUtils.isEmail(account) || RegUtils.isPhone(account))) {
                    ToastUtils.show("请输入正确的支付宝账号");
                    return;
                }
                dismiss();
                onConfirmClickListener.onConfirm(account, name);
            }
        });
    }

    @Override
    protected int getMaxWidth () {
        return 0;
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public BidingAccountDialog setOnConfirmClickListener (OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirm (String account, String name);
    }


}
