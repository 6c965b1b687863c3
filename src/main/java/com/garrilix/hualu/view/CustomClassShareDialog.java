/*
 * Bottom popup that previews a bitmap and offers three share targets plus cancel. The caller sets
 * the bitmap through setData and a listener before showing; onCreate loads the image into a
 * zoomable view, and onClick turns the tapped button into a numeric code for the listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomClassShareDialog extends BottomPopupView implements View.OnClickListener {

    private Bitmap bitmap;

    private OnClickShareListener listener;
    public interface OnClickShareListener {
        void onClickShare(int code);

    }

    public CustomClassShareDialog setOnClickShareListener(OnClickShareListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomClassShareDialog(Context context) {
        super(context);

    }

    public  CustomClassShareDialog setData(Bitmap bitmap){
        this.bitmap = bitmap;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
        // The bitmap must be set before creation; it is wrapped as an image source for the
        // subsampling view.
        imageView.setImage(ImageSource.bitmap(bitmap));

        findViewById(R.id.wechant).setOnClickListener(this);
        findViewById(R.id.wechatMoments).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);

        //取消按钮
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // With no listener, share taps neither report nor dismiss.
        if (listener != null) {

            // Codes passed on: 1 for the wechant button, 2 for wechatMoments, 3 for qq.
            if (v.getId() == R.id.wechant) {
                listener.onClickShare(1);
            } else if (v.getId() == R.id.wechatMoments) {
                listener.onClickShare(2);
            } else if (v.getId() == R.id.qq) {
                listener.onClickShare(3);
            }
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_share;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }
}
