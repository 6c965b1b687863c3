package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The user home page's drawer (settings menu on the own page). It opens and closes like a
 * DrawerLayout; the page locks it closed on other users' pages.
 */
public class GestureDragDrawerLayout extends DrawerLayout {

    public GestureDragDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public GestureDragDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDragDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
