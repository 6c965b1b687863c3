/*
 * Bottom-sheet version of the badge grid: it uses the same dialog_badge layout and a three-column
 * OtherBadgeAdapter, and its cancel button closes the popup. Unlike the centered version, it sets
 * no empty-state view and no width cap, so an empty list shows a blank grid.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.OtherBadgeAdapter;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;

import java.util.List;

/**
 * @Description: 自定义勋章墙
 */

public class CustomBadgeDialog2 extends BottomPopupView {

    private List<ReceiveBadgeModel> data;


    public CustomBadgeDialog2(@NonNull Context context) {
        super(context);
    }

    public CustomBadgeDialog2 setData(List<ReceiveBadgeModel> data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // The list given to setData is passed to the adapter as it is, so setData must run before
        // the popup is created.
        OtherBadgeAdapter otherBadgeAdapter = new OtherBadgeAdapter(data);
        recyclerView.setAdapter(otherBadgeAdapter);
        otherBadgeAdapter.notifyDataSetChanged();

        // Cancel closes the popup without reporting anything back.
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_badge;
    }
}
