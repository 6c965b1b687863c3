/*
 * Shows a full-width bottom sheet that offers to block or unblock a user, with the label chosen by
 * setBlackStatus. The chained setters should run before the dialog is first shown, because
 * onCreate reads isBlack only once to set the text. The listeners are read later, inside the click
 * and dismiss handlers. Confirming dismisses the dialog and then calls pullBlack, and every
 * dismissal, including cancel, is forwarded to OnPopDismissListener.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.util.XClickUtil;

public class BlackBottomDialog extends Dialog {

    private Context context;
    private boolean isBlack;
    private OnClickPullBlackListener listener;
    private OnPopDismissListener onDismissListener;

    public BlackBottomDialog setOnPopDismissListener(OnPopDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public BlackBottomDialog setOnClickPullBlackListener(OnClickPullBlackListener listener) {
        this.listener = listener;
        return this;
    }

    public BlackBottomDialog(Context context) {
        // The context is kept because onCreate casts it to Activity to read the display width. The
        // dialog must therefore be built with an Activity context, or onCreate throws
        // ClassCastException.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public BlackBottomDialog setBlackStatus(boolean isBlack) {
        this.isBlack = isBlack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_black_bottom);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mainfstyle);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Stretches the window to the full display width and leaves the height as the layout sets
        // it.
        lp.width = display.getWidth();  //设置宽度
        getWindow().setAttributes(lp);

        TextView textView = (TextView) findViewById(R.id.text);
        // The label reads "unblock" when the user is already blocked, and "block" otherwise.
        if (isBlack) {
            textView.setText("取消拉黑");
        } else {
            textView.setText("拉黑");
        }

        findViewById(R.id.ll_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when XClickUtil.isFastDoubleClick returns true for a 1000
                // ms window; otherwise the click is ignored.
                if (XClickUtil.isFastDoubleClick(v, 1000)) {
                    if (listener != null) {
                        dismiss();
                        listener.pullBlack();
                    }
                }
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置窗口消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.dismiss(dialog);
                }
            }
        });
    }

    public interface OnPopDismissListener {
        void dismiss(DialogInterface dialog);
    }

    public interface OnClickPullBlackListener {
        void pullBlack();
    }
}
