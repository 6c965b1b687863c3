/*
 * A centered confirmation popup whose title, content and button texts come from chained setters
 * called before it is shown. onCreate hides every piece whose text was not supplied, along with
 * the divider lines next to it. It also optionally recolours the confirm text. Button taps go to
 * onClick, which notifies the listeners stored by setListener and then closes the popup as
 * described there.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomForgetPwdDialog extends CenterPopupView implements View.OnClickListener {

    /**
     * All four texts stay null until their setter is called, and null means the matching view is
     * hidden.
     */
    private String title, content, confirmStr, cancelStr;
    /**
     * Listener types are the ones nested in CustomTextDialog, so callers pass those, not the
     * interfaces declared at the bottom of this class.
     */
    public CustomTextDialog.OnConfirmListener onConfirmListener;
    public CustomTextDialog.OnCancelListener onCancelListener;

    boolean isHideCancel = false;
    /**
     * Holds a color resource id, not an ARGB value; 0 keeps the layout's own confirm color.
     */
    private int color;

    public CustomForgetPwdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.tv_title);
        TextView contentTv = findViewById(R.id.tv_content);
        TextView cancelTv = findViewById(R.id.tv_cancel);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        cancelTv.setOnClickListener(this::onClick);
        confirmTv.setOnClickListener(this::onClick);
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        // Title and content are hidden when null or empty, while the buttons below are hidden only
        // when their text is null.
        if (title == null || TextUtils.isEmpty(title)) {
            titleTv.setVisibility(GONE);
        } else {
            titleTv.setText(title);
        }
        if (content == null || TextUtils.isEmpty(content)) {
            contentTv.setVisibility(GONE);
            line1.setVisibility(GONE);
        } else {
            contentTv.setText(content);
        }
        // line2 is hidden when either button is hidden, because it separates the two buttons.
        if (confirmStr == null) {
            confirmTv.setVisibility(GONE);
            line2.setVisibility(GONE);
        } else {
            confirmTv.setText(confirmStr);
        }
        if (cancelStr == null || isHideCancel) {
            cancelTv.setVisibility(GONE);
            line2.setVisibility(GONE);
        } else {
            cancelTv.setText(cancelStr);
        }
        // line1 is also hidden when there is no content, so it only shows when content and at
        // least one button are both present.
        if (cancelStr == null && confirmStr == null) {
            line1.setVisibility(GONE);
        }
        if (color != 0) {
            confirmTv.setTextColor(getContext().getResources().getColor(color));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_forget_pwd;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            // Unlike cancel, confirm closes the popup only when the popup's autoDismiss setting is
            // on, letting a caller keep it open after confirming.
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }

    /**
     * 隐藏取消按钮
     */
    public CustomForgetPwdDialog hideCancelBtn() {
        this.isHideCancel = true;
        return this;
    }

    /**
     * Takes the confirm listener first, then cancel; either may be null and that tap then only
     * handles dismissal.
     */
    public CustomForgetPwdDialog setListener(CustomTextDialog.OnConfirmListener onConfirmListener,
            CustomTextDialog.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public CustomForgetPwdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomForgetPwdDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CustomForgetPwdDialog setConfirmText(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public CustomForgetPwdDialog setCancelText(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public CustomForgetPwdDialog setConfirmTextColor(int color) {
        this.color = color;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
