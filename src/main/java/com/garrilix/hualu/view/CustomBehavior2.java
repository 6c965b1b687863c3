/*
 * Tweaks the AppBarLayout scroll behavior so that a fling started on the header stops as soon as a
 * new nested scroll begins. The constructor used from layout attributes builds an OverScroller and
 * uses reflection to put it into the inherited mScroller field. onNestedPreScroll then aborts that
 * scroller if it is still running, before letting the base class apply the scroll.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior2 extends AppBarLayout.Behavior {

    private OverScroller mScroller;

    /**
     * This constructor skips the scroller swap, so mScroller stays null; onNestedPreScroll checks
     * for null because of this.
     */
    public CustomBehavior2() {

    }

    public CustomBehavior2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    //代码在父容器HeaderBehavior创建一个Scroller，在顶部滑动结束后会调用Scroller.fling方法
    //获取HeaderBehavior中的Scroller用自己定义的Scroller对象代替，来处理顺畅吸顶效果
    private void getParentScroller(Context context) {
        // The swap is done only once per instance.
        if(mScroller!=null){
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // Goes two levels up from this class; getDeclaredField only finds fields declared on
            // that exact class. Any reflection failure is caught and ignored, so construction
            // still succeeds.
            Class clzHeaderBehavior = this.getClass().getSuperclass().getSuperclass();
            Field fieldScroller = clzHeaderBehavior.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            fieldScroller.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset is true while a fling is still moving. Aborting it stops the header
        // from drifting against the user's new drag.
        if (mScroller!=null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }


}
