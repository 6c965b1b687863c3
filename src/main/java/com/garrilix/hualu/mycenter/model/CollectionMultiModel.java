/*
 * Carries only a view type for a multi-type adapter list; getItemType returns the value given to
 * the constructor, such as TYPE_ATTRACTIONS or TYPE_PRODUCT.
 */
package com.garrilix.hualu.mycenter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectionMultiModel implements MultiItemEntity {
    public static final int TYPE_ATTRACTIONS = 1;
    public static final int TYPE_PRODUCT = 2;

    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public CollectionMultiModel(int type) {
        this.type = type;
    }
}
