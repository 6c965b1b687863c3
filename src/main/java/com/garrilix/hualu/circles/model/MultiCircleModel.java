package com.garrilix.hualu.circles.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @describe: 推荐/精选动态列表项（1 纯文本，2 图片或视频）
 */
public class MultiCircleModel implements MultiItemEntity, Serializable {

    public FriendDynamicsModel dynamicsModel;//圈子item

    /**
     * Set by the list screens from the post's content type before the item reaches the adapter.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
