/*
 * Gives typed access to the Lottie view in loading_layout. Every inflate overload ends in
 * inflateInternal with this layout id, and the bind overloads wrap an existing view. Calls without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.hualu.R;

/**
 * Typed access to loading_layout, the content of the bases' loading dialog. There is no bindable
 * variable, so there is no setter.
 */
public abstract class LoadingLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final afterwards. The library passes in the view it found in
     * the inflated layout.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * _localFieldCount counts observable fields tracked by a subclass. This class declares no
     * variables to observe.
     */
    protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }

    /**
     * Fills in the default component so both attach variants share one code path.
     */
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the layout is added to root. With false, root only contributes
     * layout params.
     */
    @NonNull
    @Deprecated
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the view is returned unattached; the bases hand it to an AlertDialog.
        return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    public static LoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from loading_layout.
        return (LoadingLayoutBinding)bind(component, view, R.layout.loading_layout);
    }
}
