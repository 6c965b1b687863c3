package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the news feed. Type 1 has one image, type 2 is text only and type 3 has an image
 * strip; the type is set once in the constructor.
 */
public class MultiRealTimeNewsModel implements MultiItemEntity {

    private int type;
    public HomeNewsModel newsModel;

    public MultiRealTimeNewsModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
