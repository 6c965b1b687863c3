/*
 * Declares the back, imgCount, nextButton and recyclerView handles for layout activity_head and
 * the HeadPortraitActivity variable, plus static inflate and bind factories. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent() to ViewDataBinding. ViewDataBinding
 * builds ActivityHeadBindingImpl, which passes the four views in constructor order and wires the
 * clicks on back and nextButton.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.login.activity.HeadPortraitActivity;

/**
 * Holds the views of layout activity_head (avatar and photos step of sign-up) and the
 * HeadPortraitActivity variable.
 * Every view field is final and assigned once in the constructor.
 */
public abstract class ActivityHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView imgCount;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written by the subclass's setViewModel; stays null until that is called.
     */
    @Bindable
    protected HeadPortraitActivity mViewModel;

    /**
     * Parameter order must match the order in which ActivityHeadBindingImpl passes views from its
     * bindings array.
     */
    protected ActivityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView imgCount
        , android.widget.TextView nextButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.imgCount = imgCount;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; in ActivityHeadBindingImpl it removes both click handlers at the next
     * rebind.
     */
    public abstract void setViewModel(@Nullable HeadPortraitActivity ViewModel);

    @Nullable
    public HeadPortraitActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHeadBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_head, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and returns the binding without attaching it.
        return ViewDataBinding.<ActivityHeadBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_head, null, false, component);
    }
    public static ActivityHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_head layout.
        return (ActivityHeadBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_head);
    }
}
