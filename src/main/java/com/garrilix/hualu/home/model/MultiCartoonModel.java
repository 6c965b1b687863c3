/*
 * Row for a multi-type list: the type fixed at construction is returned by getItemType, and each
 * row may carry a date string and a CartoonHistoryModel.
 */
package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiCartoonModel implements MultiItemEntity{

    public static final int HEAD_TYPE = 1;
    public static final int CONTENT_TYPE = 2;

    private int type;
    public String date;
    public CartoonHistoryModel cartoonHistoryModel;

    /**
     * Nothing checks the argument, so values other than HEAD_TYPE (1) or CONTENT_TYPE (2) pass
     * through unchanged to getItemType.
     */
    public MultiCartoonModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
