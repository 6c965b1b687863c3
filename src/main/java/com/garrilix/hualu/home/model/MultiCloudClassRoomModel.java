/*
 * Multi-type list row like MultiCartoonModel, but carrying a CloudClassHistoryModel; the type
 * given to the constructor is stored once and returned by getItemType.
 */
package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garrilix.hualu.home.api.CloudClassHistoryModel;

public class MultiCloudClassRoomModel implements MultiItemEntity{

    public static final int HEAD_TYPE = 1;
    public static final int CONTENT_TYPE = 2;

    /**
     * Private with no setter, so a row cannot change type after creation.
     */
    private int type;
    public String date;
    public CloudClassHistoryModel classHistoryModel;

    public MultiCloudClassRoomModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
