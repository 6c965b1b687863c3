/*
 * Wraps a ShoutingInfo for a multi-type list. The type must be set with setItemType before the
 * adapter reads it; otherwise it stays 0 and matches neither constant.
 */
package com.garrilix.hualu.circles.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TalkAndOfficialEntry implements MultiItemEntity {

    public static final int TYPE_TALK = 1;                  // 我、好友、校友以及同校的喊话
    public static final int TYPE_OFFICIAL = 2;              // 官方喊话

    public ShoutingInfo shoutingInfo;

    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
