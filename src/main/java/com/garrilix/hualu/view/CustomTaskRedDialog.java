/*
 * Shows a centred popup with a cash red-packet image whose height is scaled from the screen width,
 * places the amount text at a fixed fraction down that image, and sends taps either to a plain
 * dismiss or to the confirm listener. The chained setters only store the amount and the listener,
 * and onCreate reads them once when the popup is built, so they must be called before it is shown.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

/**
 * 任务现金红包弹窗
 */
public class CustomTaskRedDialog extends CenterPopupView {

    private OnClickConfirmListener listener;
    /**
     * Amount placed inside "获得…元现金红包"; when it is null the layout's own text is kept.
     */
    private String data;

    public CustomTaskRedDialog setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickConfirmListener {
        void onClick();
    }

    public CustomTaskRedDialog(Context context) {
        super(context);
    }

    public CustomTaskRedDialog setData(String data) {
        this.data = data;
        return this;
    }

    /**
     * 弹窗内部布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_task_red;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.imageView);
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        TextView tvAmount = findViewById(R.id.tvAmount);
        // The image width is the screen width less 120dp, and that is scaled by 1416/1024 to get
        // the height. For example, a 1080px screen at density 3 gives (1080 − 360) × 1416 / 1024 =
        // 995px, with integer division dropping the fraction.
        layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 120)) * 1416 / 1024;
        imageView.setLayoutParams(layoutParams);
        // The amount's top margin follows the image height so the text stays over the same spot;
        // 995px × 0.379 gives 377px after the cast.
        int marginTop = (int) (layoutParams.height * 0.379);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(tvAmount.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginTop);
        constraintSet.applyTo(constraintLayout);
        if (data != null) {
            tvAmount.setText("获得" + data + "元现金红包");
        }
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap on the image does nothing and the popup stays open.
                if (listener != null) {
                    listener.onClick();
                    dismiss();
                }
            }
        });
    }


}
