/*
 * A full-width bottom dialog offering save, delete and cancel actions for a photo. Callers
 * configure it through chainable setters, then show it. onCreate reads the delete flag to decide
 * whether the delete button and its divider appear. It also wires each button to dismiss the
 * dialog before invoking the matching listener.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrilix.hualu.R;

public class PhotoDeleteAndSaveDialog extends Dialog {

    private OnClickSaveListener saveListener;
    private OnClickDeleteListener deleteListener;
    /**
     * Read only in onCreate, which Dialog runs once on first show, so it must be set before
     * showing; changing it later does not alter the built view.
     */
    private boolean isDelete = true;
    /**
     * Kept to reach the window manager in onCreate, so it must be an Activity or the cast there
     * throws ClassCastException.
     */
    private Context context;

    public PhotoDeleteAndSaveDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public PhotoDeleteAndSaveDialog setOnClickSaveListener(OnClickSaveListener listener) {
        this.saveListener = listener;
        return this;
    }
    public PhotoDeleteAndSaveDialog setOnClickDeleteListener(OnClickDeleteListener listener) {
        this.deleteListener = listener;
        return this;
    }

    public PhotoDeleteAndSaveDialog setShowDelete(boolean isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_sava_dialog_layout);
        Window window = getWindow();
        //设置Dialog从窗体底部弹出
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mainfstyle);    //设置窗体跳入动画
        //获得手机屏幕宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying by 1 leaves the width equal to the full screen width, so the sheet spans
        // edge to edge.
        lp.width = display.getWidth() * 1;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);    //设置点击屏幕Dialog消失

        View lineView = findViewById(R.id.line);
        TextView deleteTV = findViewById(R.id.delete_button);
        // The divider and the delete button are always shown or hidden together.
        if (isDelete) {
            deleteTV.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            deleteTV.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        findViewById(R.id.save_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closed; a null listener simply closes it, and because the check happens at click
                // time, listeners may also be set after showing.
                PhotoDeleteAndSaveDialog.this.dismiss();
                if (saveListener != null) {
                    saveListener.onSave();
                }
            }
        });
        findViewById(R.id.delete_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                PhotoDeleteAndSaveDialog.this.dismiss();
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });
        // Cancel only dismisses and notifies no listener.
        findViewById(R.id.cancel_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                PhotoDeleteAndSaveDialog.this.dismiss();
            }
        });
    }

    public interface OnClickSaveListener {
        void onSave();
    }
    public interface OnClickDeleteListener {
        void onDelete();
    }

}
