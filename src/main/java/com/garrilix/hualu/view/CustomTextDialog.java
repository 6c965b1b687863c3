/*
 * Builds a centred text popup whose title, body, confirm and cancel views are shown or hidden
 * according to values stored by chained setters before creation. onCreate reads those values once
 * to lay out the views and the two divider lines. Both buttons go to onClick, which runs the
 * matching listener and then dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomTextDialog extends CenterPopupView implements View.OnClickListener {

    public OnCancelListener onCancelListener;
    public OnConfirmListener onConfirmListener;

    /**
     * Set by hideCancelBtn; hides the cancel button even when cancel text was given.
     */
    boolean isHideCancel = false;

    private String title, content, cancelStr, confirmStr;
    /**
     * A colour resource id, not a colour value, because onCreate resolves it through
     * getResources().getColor; 0 keeps the layout's colour.
     */
    private int color;

    public CustomTextDialog(Context context) {
        super(context);
    }

    /**
     * 弹窗内部布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_layout_text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this::onClick);
        tv_confirm.setOnClickListener(this::onClick);
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);

        if (title != null && !TextUtils.isEmpty(title))
            tv_title.setText(title);
        else
            tv_title.setVisibility(View.GONE);

        // An empty body also removes line1, the divider under it.
        if (content != null && !TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        // A null confirm text hides the button, but an empty string still shows an empty button.
        if (confirmStr == null) {
            tv_confirm.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            tv_confirm.setText(confirmStr);
        }

        // line2 is hidden whenever either button is hidden, so it shows only when both buttons are
        // visible.
        if (cancelStr != null && !isHideCancel)
            tv_cancel.setText(cancelStr);
        else {
            tv_cancel.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        // With no button text at all, line1 is hidden too, so no divider is left above an empty
        // button row.
        if (cancelStr == null && confirmStr == null) {
            line1.setVisibility(View.GONE);
        }

        if (color != 0){
            tv_confirm.setTextColor(getContext().getResources().getColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss even when no listener is set, so a tap on either button always
        // closes the popup.
        if (v.getId() == R.id.tv_cancel) {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        }
    }

    public CustomTextDialog hideCancelBtn() {
        this.isHideCancel = true;
        return this;
    }

    public CustomTextDialog setListener(OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public CustomTextDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CustomTextDialog setConfirmText(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public CustomTextDialog setCancelText(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public CustomTextDialog setConfirmTextColor(int color) {
        this.color = color;
        return this;
    }


    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
