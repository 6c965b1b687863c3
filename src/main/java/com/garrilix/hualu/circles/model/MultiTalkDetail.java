/*
 * Tags a list row with a type fixed at construction, which a multi-type adapter reads through
 * getItemType to choose the row layout.
 */
package com.garrilix.hualu.circles.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiTalkDetail implements MultiItemEntity{
    public static final int TYPE_RESPONSE = 1;//回应内容
    public static final int TYPE_REPLY = 2;//回复内容

    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public MultiTalkDetail(int type) {
        this.type = type;
    }
}
