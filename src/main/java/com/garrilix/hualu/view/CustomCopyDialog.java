package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

/**
 * Bottom menu shown on a long press of a comment, with "复制" and "取消". Copying is done by the
 * listener; the menu closes either way.
 */
public class CustomCopyDialog extends BottomPopupView {

    private OnClickCopyListener onClickCopyListener;

    public interface OnClickCopyListener {
        void onClick();
    }

    public CustomCopyDialog(@NonNull Context context) {
        super(context);
    }

    public CustomCopyDialog setOnClickCopyListener(OnClickCopyListener onClickCopyListener) {
        this.onClickCopyListener = onClickCopyListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_copy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCopyListener != null) {
                    onClickCopyListener.onClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
