/*
 * Centered confirm/cancel popup whose button labels and click callbacks are set through chainable
 * setters before the popup is built. onCreate copies any non-empty label over the layout's text
 * and wires each button to its listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomNextSchoolDialog extends CenterPopupView {

    private String cancelText;
    private OnClickCancelListener onClickCancelListener;
    private String confirmText;
    private OnConfirmClickListener onConfirmClickListener;

    public CustomNextSchoolDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns this, so labels and listeners can be chained on the new dialog.
     */
    public CustomNextSchoolDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public CustomNextSchoolDialog setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    /**
     * Labels are read only in onCreate, so text set after the popup has been created does not
     * reach the buttons.
     */
    public CustomNextSchoolDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CustomNextSchoolDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnClickCancelListener {
        void onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView btnConfirm = findViewById(R.id.btnConfirm);
        TextView btnCanel = findViewById(R.id.btnCancel);

        // A null or empty label leaves the text from the dialog_next_school layout in place.
        if (cancelText != null && !TextUtils.isEmpty(cancelText)) {
            btnCanel.setText(cancelText);
        }

        if (confirmText != null && !TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }

        findViewById(R.id.btnConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes only when a confirm listener is set; with none, tapping confirm
                // does nothing.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm();
                    dismiss();
                }
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel follows the same rule: without a cancel listener the button neither calls
                // back nor dismisses.
                if (onClickCancelListener != null) {
                    onClickCancelListener.onCancel();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_next_school;
    }
}
