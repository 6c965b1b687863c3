package com.garrilix.hualu.view;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Drag module for an adapter that does not implement DraggableModule itself: the photo grids
 * build it directly, configure it and hand it to their own DragAndSwipeCallback.
 */
public class MyBaseDraggableModule extends BaseDraggableModule {

    public MyBaseDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        super(baseQuickAdapter);
    }
}
