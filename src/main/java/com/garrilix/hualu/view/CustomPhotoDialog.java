/*
 * Bottom popup offering a default choice, a photo choice and cancel. The two choices call optional
 * listeners, and cancel only closes the popup.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomPhotoDialog extends BottomPopupView {
    private OnDefaultListener defaultListener;
    private OnSelectPhotoListener photoListener;

    /**
     * Returns this so both listeners can be set in one chain.
     */
    public CustomPhotoDialog setOnDefaultListener(OnDefaultListener defaultListener) {
        this.defaultListener = defaultListener;
        return this;
    }

    public CustomPhotoDialog setOnSelectPhotoListener(OnSelectPhotoListener photoListener) {
        this.photoListener = photoListener;
        return this;
    }

    public interface OnDefaultListener {
        void onDefault();
    }

    public interface OnSelectPhotoListener {
        void selectPhoto();
    }

    public CustomPhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvDefault).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default is handled only when its listener is set, and the popup is dismissed
                // before onDefault runs. With no listener the tap is ignored and the popup stays
                // open.
                if (defaultListener != null) {
                    dismiss();
                    defaultListener.onDefault();
                }
            }
        });
        findViewById(R.id.tvPhoto).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo always dismisses, then calls selectPhoto only if a listener is set.
                dismiss();
                if (photoListener != null) {
                    photoListener.selectPhoto();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_photo;
    }
}
