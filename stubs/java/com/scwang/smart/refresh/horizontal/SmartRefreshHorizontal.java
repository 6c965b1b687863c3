// Stand-in for SmartRefreshHorizontal (io.github.scwang90:refresh-layout-horizontal), which is
// not served on Maven Central. It builds on the served SmartRefreshLayout 2.0.5.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * A refresh layout with its own global initializer and header/footer creators, kept apart from
 * those of {@link SmartRefreshLayout}. Each instance swaps its own defaults in while the base
 * class reads them (the initializer in the constructor, the creators when attached to a window).
 * The stand-in does not turn the pull direction sideways; no layout of the app uses the view.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    private static DefaultRefreshInitializer horizontalInitializer;
    private static DefaultRefreshHeaderCreator horizontalHeaderCreator;
    private static DefaultRefreshFooterCreator horizontalFooterCreator;

    private static DefaultRefreshInitializer savedInitializer;
    private static DefaultRefreshHeaderCreator savedHeaderCreator;
    private static DefaultRefreshFooterCreator savedFooterCreator;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(swapIn(context), attrs);
        swapOut();
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        horizontalInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        horizontalHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        horizontalFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        swapIn(null);
        try {
            super.onAttachedToWindow();
        } finally {
            swapOut();
        }
    }

    /** Puts the horizontal defaults where the base class reads its own; returns the argument. */
    private static Context swapIn(Context context) {
        savedInitializer = sRefreshInitializer;
        savedHeaderCreator = sHeaderCreator;
        savedFooterCreator = sFooterCreator;
        sRefreshInitializer = horizontalInitializer;
        sHeaderCreator = horizontalHeaderCreator;
        sFooterCreator = horizontalFooterCreator;
        return context;
    }

    private static void swapOut() {
        sRefreshInitializer = savedInitializer;
        sHeaderCreator = savedHeaderCreator;
        sFooterCreator = savedFooterCreator;
    }
}
