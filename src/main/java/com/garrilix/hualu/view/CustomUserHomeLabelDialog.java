/*
 * Centred popup that lists tags in a wrapping flexbox layout through UserHomeLabelAdapter, with a
 * cancel control that closes it. The list from setData is handed to the adapter once in onCreate,
 * so it must be set before the popup is created.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.adapter.UserHomeLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class CustomUserHomeLabelDialog extends CenterPopupView {


    /**
     * Starts empty so the dialog can be shown without calling setData; setData replaces the
     * reference rather than the contents.
     */
    private List<String> list = new ArrayList<>();

    public CustomUserHomeLabelDialog(Context context) {
        super(context);
    }

    public CustomUserHomeLabelDialog setData(List<String> list) {
        this.list = list;
        return this;
    }

    /**
     * 弹窗内部布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_label;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Rows run left to right and wrap when a tag no longer fits, and each row is packed to the
        // start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        //水平绘制
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //每行的展示方式(左对齐，右对齐，居中对齐)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        UserHomeLabelAdapter adapter = new UserHomeLabelAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
