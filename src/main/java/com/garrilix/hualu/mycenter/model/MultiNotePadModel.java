/*
 * Wraps one notepad row for a multi-type adapter; getItemType returns the constructor value,
 * HEAD_TYPE, CONTENT_TYPE or SEARCH_RESULT_TYPE, and a row carries a date string and two separate
 * NotepadModel fields.
 */
package com.garrilix.hualu.mycenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 记事本一共有3种类型的布局，
 * 第一种，日历控件布局
 * 第二种，根据日历的数据，加载一个月的，而且每天都有数据
 * 第三种，搜索结果
 * <p>
 * 由于整个记事本都是用同一个rv，整个页面复用效果也好，所以用多布局来实现
 */
public class MultiNotePadModel implements MultiItemEntity {
    private int type;

    public static final int HEAD_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int SEARCH_RESULT_TYPE = 3;

    public String date;//这是某一天的综合记录，必定年月日都有，而且是同一个month
    public NotepadListModel.NotepadModel notepadListModel;
    public NotepadListModel.NotepadModel notepadResultModel;

    public MultiNotePadModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
