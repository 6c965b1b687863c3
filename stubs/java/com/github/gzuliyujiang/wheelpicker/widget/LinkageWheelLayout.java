/*
 * Stand-in for AndroidPicker's LinkageWheelLayout (com.github.gzu-liyujiang.AndroidPicker:
 * WheelPicker), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Three linked wheels filled from a {@link LinkageProvider}, with a progress spinner for while the
 * data loads.
 */
public class LinkageWheelLayout extends BaseWheelLayout {

    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private ProgressBar loadingView;
    private LinkageProvider provider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public ProgressBar getLoadingView() {
        return loadingView;
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /** Fills the wheels and selects the default values, if any. */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        applyDefaults();
    }

    /**
     * Items (or their names) to select; applied now if data is set, else when it arrives.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        if (provider != null) {
            applyDefaults();
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.onLinkageSelectedListener = listener;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (provider == null) {
            return;
        }
        int first = firstWheelView.getCurrentPosition();
        if (view == firstWheelView) {
            secondWheelView.setData(provider.linkageSecondData(first), 0);
            thirdWheelView.setData(provider.linkageThirdData(first, 0), 0);
        } else if (view == secondWheelView) {
            thirdWheelView.setData(provider.linkageThirdData(first, secondWheelView.getCurrentPosition()), 0);
        }
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                    secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }

    private void applyDefaults() {
        int first = Math.max(0, provider.findFirstIndex(firstValue));
        firstWheelView.setData(provider.provideFirstData(), first);
        int second = Math.max(0, provider.findSecondIndex(first, secondValue));
        secondWheelView.setData(provider.linkageSecondData(first), second);
        int third = Math.max(0, provider.findThirdIndex(first, second, thirdValue));
        thirdWheelView.setData(provider.linkageThirdData(first, second), third);
    }
}
