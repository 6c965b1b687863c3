/*
 * Shows a centred dialog about the state of a school authentication request, with a status
 * heading, an icon, a message and two buttons. Callers set status, content, button texts and
 * listeners through chained setters before showing, since onCreate reads them once. A button
 * closes the dialog only after calling its listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomAuthStatusDialog extends CenterPopupView {

    /**
     * 1 shows the under-review heading and icon, 3 the not-passed ones; any other value leaves the
     * layout's own heading and image.
     */
    private int status;
    private String content;
    private OnConfirmClickListener onConfirmClickListener;
    private OnClickCancelListener onClickCancelListener;
    private String confirmText;
    private String cancelText;

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnClickCancelListener {
        void onCancel();
    }

    public CustomAuthStatusDialog(@NonNull Context context) {
        super(context);
    }

    public CustomAuthStatusDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public CustomAuthStatusDialog setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public CustomAuthStatusDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CustomAuthStatusDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomAuthStatusDialog setStatus(int status) {
        this.status = status;
        return this;
    }

    public CustomAuthStatusDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView btnOk = findViewById(R.id.btnConfirm);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView statusText = findViewById(R.id.statusText);
        TextView tipText = findViewById(R.id.tipText);
        ImageView imageView = findViewById(R.id.imageView);
        if (status == 1) {
            statusText.setText("认证资料审核中");
            imageView.setBackgroundResource(R.mipmap.icon_attestation_ing);
        } else if (status == 3) {
            statusText.setText("认证资料未通过");
            imageView.setBackgroundResource(R.mipmap.icon_attestation_refuse);
        }
        // A null content leaves the message empty.
        tipText.setText(content);
        // Without cancel text the cancel label is cleared to an empty string, while without
        // confirm text the confirm button keeps the layout's text.
        if (cancelText == null || TextUtils.isEmpty(cancelText)) {
            btnCancel.setText("");
        } else {
            btnCancel.setText(cancelText);
        }
        if (confirmText != null && !TextUtils.isEmpty(confirmText)) {
            btnOk.setText(confirmText);
        }
        findViewById(R.id.btnConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open; the cancel
                // button below follows the same rule.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm();
                    dismiss();
                }
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCancelListener != null) {
                    onClickCancelListener.onCancel();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_school_auth_status;
    }
}
