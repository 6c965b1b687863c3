/*
 * Carries one string and a fixed item type for a multi-type list adapter, which reads getItemType
 * to pick a row layout.
 */
package com.garrilix.hualu.mycenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description: 订单列表项类型
 */
public class OrderModel implements MultiItemEntity {
    public  static  final  int TYPE_BUY=1;
    public  static  final  int TYPE_SALES=2;
    private String string;
    private int itemType;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    /**
     * The type is set only here and has no setter, so it stays fixed for the object's life.
     */
    public OrderModel(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
