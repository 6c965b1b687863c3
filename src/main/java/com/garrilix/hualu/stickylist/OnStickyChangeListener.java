package com.garrilix.hualu.stickylist;

// 控制是否重叠显示listview布局item的回调接口方法
public interface OnStickyChangeListener {

    // 重叠显示布局可见
    void onScrollable(int y);

    // 重叠显示布局不可见
    void onInVisible();
}
