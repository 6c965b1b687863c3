/*
 * A NestedScrollView that offers pre-scroll distance to nested-scrolling parents only when dy is
 * positive. For zero or negative dy it reports that no parent consumed anything and handles the
 * scroll itself.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NoNestedScrollView extends NestedScrollView {

    public NoNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public NoNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        // Returning false leaves consumed untouched, so a parent never takes a share of a scroll
        // whose dy is zero or below.
        if (dy<=0){
            return false;
        }else {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
        }

    }
}
