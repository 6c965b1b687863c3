/*
 * Wraps one row of the circle home feed for a multi-type list adapter, holding a post and a list
 * of recommended users under one item type.
 */
package com.garrilix.hualu.circles.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 朋友圈首页动态
 */
public class MultiDynamicsModel implements MultiItemEntity, Serializable {

    /**
     * 动态
     */
    public static final int TYPE_DYNAMICS = 3;
    /**
     * 推荐
     */
    public static final int TYPE_RECOMMEND = 4;

    public FriendDynamicsModel dynamicsModel;//圈子item
    public List<CirclesRecommendModel> recommendModel;//推荐好友item

    /**
     * Starts at 0, which matches neither TYPE_DYNAMICS (3) nor TYPE_RECOMMEND (4), until
     * setItemType runs.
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
