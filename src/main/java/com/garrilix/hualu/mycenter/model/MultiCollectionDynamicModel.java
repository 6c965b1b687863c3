package com.garrilix.hualu.mycenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;

/**
 * 收藏动态的多布局item：1 为纯文字卡片，2 为图片或视频卡片。
 * The item type is set after construction with setItemType.
 */
public class MultiCollectionDynamicModel implements MultiItemEntity {

    private int itemType;
    public FriendDynamicsModel dynamicsModel;//收藏的动态

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
