package com.garrilix.hualu.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrilix.hualu.R;

/**
 * Bottom share sheet with three targets. It only reports which one was tapped, 1 for WeChat,
 * 2 for WeChat Moments and 3 for QQ; the caller does the sharing (through ShareHelper).
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private OnClickShareListener listener;

    public interface OnClickShareListener {
        void onClickShare(int type);
    }

    public ShareDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public ShareDialog setOnClickShareListener(OnClickShareListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mainfstyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.wechant).setOnClickListener(this);
        findViewById(R.id.wechatMoments).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
    }

    /**
     * The sheet closes on every tap; a target tap is reported first.
     */
    @Override
    public void onClick(View v) {
        int type = 0;
        if (v.getId() == R.id.wechant) {
            type = 1;
        } else if (v.getId() == R.id.wechatMoments) {
            type = 2;
        } else if (v.getId() == R.id.qq) {
            type = 3;
        }
        dismiss();
        if (type != 0 && listener != null) {
            listener.onClickShare(type);
        }
    }
}
