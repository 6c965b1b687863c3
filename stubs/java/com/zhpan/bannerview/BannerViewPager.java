/*
 * Stand-in for BannerViewPager 3.x (com.github.zhpanvip:bannerviewpager), which is not served on
 * Maven Central. Keeps its ViewPager2 in the private field mViewPager, which the app reads by
 * reflection.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager2 of pages from a {@link BaseBannerAdapter}, with optional looping,
 * auto play and an indicator. Callbacks and clicks get real page positions.
 */
public class BannerViewPager<T> extends FrameLayout {

    /** Called when a page is clicked. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final int INDICATOR_GRAVITY_START = 2;
    private static final int INDICATOR_GRAVITY_END = 4;

    private final ViewPager2 mViewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private IIndicator indicator;
    private IndicatorView builtInIndicator;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int interval = 3000;
    private boolean looping;
    private int indicatorVisibility = VISIBLE;
    private int indicatorGravity;
    private int[] indicatorMargin;
    private Integer indicatorStyle;
    private Integer slideMode;
    private int[] sliderColor;
    private int[] sliderWidth;
    private Integer sliderGap;
    private Integer sliderHeight;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= adapter.getItemCount()) {
                    mViewPager.setCurrentItem(startItem(), false);
                } else {
                    mViewPager.setCurrentItem(next);
                }
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null || adapter.getListSize() == 0) {
                    return;
                }
                int real = adapter.getRealPosition(position);
                if (indicator != null) {
                    indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.getListSize() == 0) {
                    return;
                }
                int real = adapter.getRealPosition(position);
                if (indicator != null) {
                    indicator.onPageSelected(real);
                }
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Stops auto play while paused and starts it again on resume.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
        return this;
    }

    /** Uses this indicator instead of the built-in one. */
    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
        if (builtInIndicator != null) {
            removeView(builtInIndicator);
            builtInIndicator = null;
        }
        return this;
    }

    /** Visibility of the built-in indicator. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        if (builtInIndicator != null) {
            builtInIndicator.setVisibility(visibility);
        }
        return this;
    }

    /** 0 centre, 2 start, 4 end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        this.indicatorMargin = new int[]{left, top, right, bottom};
        return this;
    }

    /** 0 circles, other values bars. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        this.indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.sliderColor = new int[]{normalColor, checkedColor};
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.sliderWidth = new int[]{normalWidth, checkedWidth};
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        this.sliderHeight = height;
        return this;
    }

    /** 0 is the normal one-page style, the only one the app uses. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // The style is ignored here, so every value gives the normal one-page banner, while
        // BannerViewPager's setPageStyle switches to its multi-page styles, which change how the
        // neighbouring pages show.
        return this;
    }

    /** Lets the neighbouring pages show by the given widths. */
    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /**
     * Applies the settings and shows the adapter's pages (fill them with {@link #refreshData}).
     */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        if (indicator == null) {
            builtInIndicator = new IndicatorView(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | (indicatorGravity == INDICATOR_GRAVITY_START ? Gravity.START
                    : indicatorGravity == INDICATOR_GRAVITY_END ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            int[] m = indicatorMargin != null ? indicatorMargin : new int[]{0, 0, 0, BannerUtils.dp2px(10)};
            lp.setMargins(m[0], m[1], m[2], m[3]);
            builtInIndicator.setVisibility(indicatorVisibility);
            addView(builtInIndicator, lp);
            indicator = builtInIndicator;
        }
        if (indicator instanceof BaseIndicatorView) {
            BaseIndicatorView view = (BaseIndicatorView) indicator;
            if (indicatorStyle != null) {
                view.setIndicatorStyle(indicatorStyle);
            }
            if (slideMode != null) {
                view.setSlideMode(slideMode);
            }
            if (sliderColor != null) {
                view.setSliderColor(sliderColor[0], sliderColor[1]);
            }
            if (sliderWidth != null) {
                view.setSliderWidth(sliderWidth[0], sliderWidth[1]);
            }
            if (sliderGap != null) {
                view.setSliderGap(sliderGap);
            }
            if (sliderHeight != null) {
                view.setSliderHeight(sliderHeight);
            }
        }
        mViewPager.setAdapter(adapter);
        showData();
    }

    /**
     * Replaces the pages' data and goes back to the first page.
     */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        showData();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** Shows the page at the real position. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getListSize() == 0) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int target = current - adapter.getRealPosition(current) + item;
        mViewPager.setCurrentItem(target, smoothScroll);
    }

    /** Real position of the page shown. */
    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.getRealPosition(mViewPager.getCurrentItem());
    }

    public void startLoop() {
        stopLoop();
        if (autoPlay && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(loopRunnable, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            boolean wasLooping = looping;
            stopLoop();
            looping = wasLooping;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && looping) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing in this stub starts auto play again when the view is attached anew, unlike
        // BannerViewPager, which by default stops its loop on detach and starts it again on
        // attach.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int startItem() {
        if (!adapter.isLooping()) {
            return 0;
        }
        int half = BaseBannerAdapter.LOOP_PAGE_COUNT / 2;
        return half - half % adapter.getListSize();
    }

    private void showData() {
        if (indicator != null) {
            indicator.setPageSize(adapter.getListSize());
            indicator.onPageSelected(0);
            indicator.notifyDataChanged();
        }
        if (adapter.getListSize() > 0) {
            mViewPager.setCurrentItem(startItem(), false);
        }
        startLoop();
    }
}
