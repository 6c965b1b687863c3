/*
 * Shows the labels passed in by the caller as wrapping rows, with one highlighted, and returns the
 * tapped label's position as the activity result. initView reads the label list and the
 * preselected position from the launching Intent and binds them to the adapter. The click
 * listener, set up in initListener, is the only way to produce a result. loadData does nothing,
 * because everything comes from the Intent.
 */
package com.garrilix.hualu.circles.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.circles.adapter.FiltrateLabelAdapter;
import com.garrilix.hualu.circles.model.CirclesTopicModel;
import com.garrilix.hualu.databinding.ActivityFiltrateLabelBinding;

import java.util.ArrayList;

/**
 * : 全部圈子标签页
 */
public class CirclesFiltrateLabelActivity extends BaseUiActivity {
    private ActivityFiltrateLabelBinding binding;
    private ArrayList<CirclesTopicModel> labelList = new ArrayList<>();
    private FiltrateLabelAdapter labelAdapter;
    private int selectPos;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityFiltrateLabelBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("全部标签");
        // The caller supplies the labels; the position returned later indexes into this same list.
        labelList = getIntent().getParcelableArrayListExtra("labelList");
        // With no "selectPos" extra the default of 0 highlights the first label.
        selectPos = getIntent().getIntExtra("selectPos", 0);
        FlexboxLayoutManager fm = new FlexboxLayoutManager(this);
// 设置主轴排列方式
        fm.setFlexDirection(FlexDirection.ROW);
// 设置是否换行
        fm.setFlexWrap(FlexWrap.WRAP);
// 设置对齐方式，靠起始端排列
        fm.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerView.setLayoutManager(fm);
        labelAdapter = new FiltrateLabelAdapter(labelList);
        // The adapter uses this index to highlight one label among the items.
        labelAdapter.setIndex(selectPos);
        binding.recyclerView.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Redraws the highlight on the tapped label just before the screen closes.
                labelAdapter.setList(labelList);
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The caller gets back a position, not a label, so it must use the same list it
                // sent to read the choice.
                intent.putExtra("selectPos", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
