/*
 * Bottom confirm/cancel popup with an optional title and button labels. The setters only store
 * values; onCreate reads them, so they must be called before the popup is shown. Confirm calls the
 * listener, if one is set, and then closes the popup; cancel just closes it.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

/**
 * @Description: 自定义底部选择器
 */

public class CustomBottomDialog extends BottomPopupView {

    private OnClickConfirmListener listener;
    /**
     * A null value keeps the layout's own text for that button; a null title hides the title view.
     */
    private String title, cancelText, confirmText;

    public CustomBottomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomBottomDialog setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomBottomDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CustomBottomDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView titleTv = findViewById(R.id.title);
        TextView confirm = findViewById(R.id.confirm_button);
        TextView cancel = findViewById(R.id.cancel);

        // The listener runs before dismiss, so it is called while the popup is still attached.
        findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only null hides the title; an empty string still shows an empty title row.
        if (title == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_bottom;
    }


    /**
     * Callback with no arguments, fired only by the confirm button.
     */
    public interface OnClickConfirmListener {
        void onClick();
    }
}
