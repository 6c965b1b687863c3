/*
 * Shows a centered popup that lays out the received badges in a three-column grid, with a
 * placeholder picture and hint text when the list is empty and a cancel button that closes it. The
 * list has to be passed through setData before the popup is created, because onCreate reads its
 * size and hands the same list to the adapter. The popup's width is capped at the screen width
 * minus 20dp, which requires the popup's context to be an Activity.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.OtherBadgeAdapter;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;

import java.util.List;

/**
 * @Description: 自定义勋章墙
 */

public class CustomBadgeDialog extends CenterPopupView {

    private List<ReceiveBadgeModel> data;

    private View emptyView;


    public CustomBadgeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained before showing; the list must be non-null, since onCreate
     * calls size() on it.
     */
    public CustomBadgeDialog setData(List<ReceiveBadgeModel> data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        OtherBadgeAdapter otherBadgeAdapter = new OtherBadgeAdapter(data);
        recyclerView.setAdapter(otherBadgeAdapter);


        // The empty view is registered with the adapter, which shows it in place of the grid when
        // there are no items.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("暂未获得徽章，快去获取吧");
        otherBadgeAdapter.setEmptyView(emptyView);
        // Only a non-empty list hides the empty layout; with zero badges the illustration and the
        // "no badge yet" hint stay visible.
        if(data.size()>0){
            otherBadgeAdapter.getEmptyLayout().setVisibility(View.GONE);
        }
        otherBadgeAdapter.notifyDataSetChanged();

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Leaves 20dp of margin in total. For example, a 1080px-wide screen at density 3 gives
        // 1080 - 60 = 1020px.
        return dm.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 20);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_badge;
    }
}
