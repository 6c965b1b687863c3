/*
 * A centered popup from the dialog_red_packet layout with a confirm and a cancel button. Confirm
 * taps go through XClickUtil.isFastDoubleClick with 1000, and only when that returns true they
 * hand the amount text, background image, button image and tips text to the registered listener.
 * Cancel just dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.XClickUtil;

public class RedPacketDialog extends CenterPopupView {

    private TextView tvAmount;
    private OnClickRedListener listener;

    public interface OnClickRedListener {
        void onClickRed(TextView tv, ImageView bg, ImageView img, TextView tips);
    }

    public RedPacketDialog setOnClickRedListener(OnClickRedListener listener) {
        this.listener = listener;
        return this;
    }

    public RedPacketDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_red_packet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView redBg = findViewById(R.id.redBg);
        ImageView confirmImg = findViewById(R.id.confirmButton);
        tvAmount = findViewById(R.id.price);
        TextView tips = findViewById(R.id.tips);

        findViewById(R.id.confirmButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if(listener != null){
                        // Confirm does not dismiss the popup, leaving the listener free to change
                        // the passed views in place.
                        listener.onClickRed(tvAmount, redBg, confirmImg, tips);
                    }
                }
            }
        });
        findViewById(R.id.cancelButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
