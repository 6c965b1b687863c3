/*
 * Bottom popup for picking a map. Each of two options passes an integer map type to an optional
 * listener and then closes the popup, while the cancel view only closes it. The listener is read
 * at click time, so it may be set at any time before a click.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

/**
 * 选择地图导航
 */
public class CustomMapDialog extends BottomPopupView {

    private OnClickOpenMapListener listener;

    /**
     * Returns this so the setter can be chained on the new dialog.
     */
    public CustomMapDialog setOnClickOpenMapListener(OnClickOpenMapListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickOpenMapListener {
        void openMap(int mapType);
    }

    public CustomMapDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The gaodeMap view reports type 1 and the baiduMap view reports type 2. Either one closes
        // the popup even when no listener is set.
        findViewById(R.id.gaodeMap).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.openMap(1);
                }
                dismiss();
            }
        });
        findViewById(R.id.baiduMap).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.openMap(2);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_map;
    }
}
