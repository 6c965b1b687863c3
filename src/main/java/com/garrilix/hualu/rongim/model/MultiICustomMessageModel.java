package com.garrilix.hualu.rongim.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notice row of the like / comment lists: the notice and the row layout it is drawn with
 * (see CustomSystemMessageAdapter).
 */
public class MultiICustomMessageModel implements MultiItemEntity {

    public PushMessageModel messageModel;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
