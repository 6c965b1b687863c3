/*
 * An abstract typed handle on fragment_base_status_layout that exposes only the root LinearLayout.
 * The static factories inflate the layout or wrap an existing root via ViewDataBinding, and a
 * subclass constructor passes that root in. The BaseStatusFragment variable is stored by the
 * subclass's setViewModel and returned by getViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusFragment;

/**
 * Typed access to fragment_base_status_layout. Only the root LinearLayout is exposed, which the fragment
 * fills with its content, plus a BaseStatusFragment variable.
 */
public abstract class FragmentBaseStatusLayoutBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel assigns it.
     */
    @Bindable
    protected BaseStatusFragment mViewModel;

    /**
     * Filled from slot 0 by the concrete subclass, so it is the binding's root view itself.
     */
    public final LinearLayout rootView;

    protected FragmentBaseStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    /**
     * The concrete subclass keeps the fragment without scheduling a rebind, since no view uses it.
     */
    public abstract void setViewModel(@Nullable BaseStatusFragment viewModel);

    @Nullable
    public BaseStatusFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true, the layout becomes a
        // child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends its layout params to the inflated
        // view.
        return ViewDataBinding.<FragmentBaseStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_status_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root must be added to a hierarchy by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the layout params declared on the layout's root element are dropped.
        return ViewDataBinding.<FragmentBaseStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_status_layout, null, false, component);
    }

    public static FragmentBaseStatusLayoutBinding bind(@NonNull View view) {
        // Attaches to views already on screen instead of inflating them again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a layout inflated from
        // fragment_base_status_layout.
        return (FragmentBaseStatusLayoutBinding)bind(component, view, R.layout.fragment_base_status_layout);
    }
}
