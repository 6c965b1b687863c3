package com.garrilix.hualu.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One slot in a day column of the style A and B schedules. Type 1 is an empty slot and type 2 a
 * class; adding or deleting a class turns one into the other through setType.
 */
public class MultiItemClassModel implements MultiItemEntity, Serializable {

    private int type;
    public ClassFormDetailModel.ClassData classData;
    /**
     * True while an empty slot is picked for adding a class (shows the add icon).
     */
    public boolean isEdit;

    public MultiItemClassModel(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
