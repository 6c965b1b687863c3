/*
 * Declares the typed views and the view-model slot for layout activity_select_shipping_address and
 * offers static ways to get a binding for it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * inflate goes through ViewDataBinding.inflateInternal, while bind wraps a view that is already
 * inflated. The concrete subclass looks up the views, passes them to the constructor, and
 * implements setViewModel to store the activity and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.mall.activity.SelectShippingAddressActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the 2 views of layout activity_select_shipping_address and the
 * SelectShippingAddressActivity variable. Every view field is final and set exactly once in the
 * constructor.
 */
public abstract class ActivitySelectShippingAddressBinding extends ViewDataBinding {

    /**
     * The subclass passes this from slot 2 of its lookup array, where it is found by id.
     */
    @NonNull
    public final RecyclerView addressRecyclerView;
    /**
     * Found by id into slot 3; this is not the root, which is a LinearLayout the subclass keeps
     * privately.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected SelectShippingAddressActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivitySelectShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView addressRecyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // The super call must come first. The subclass passes 0 here because it observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressRecyclerView = addressRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1, notifies id 5 and requests a
     * rebind, which re-wires the add-address click.
     */
    public abstract void setViewModel(@Nullable SelectShippingAddressActivity ViewModel);

    @Nullable
    public SelectShippingAddressActivity getViewModel() {
        // Returns the value last given to setViewModel, or null.
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true, then returns the binding
        // created for this layout.
        return ViewDataBinding.<ActivitySelectShippingAddressBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_select_shipping_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root is inflated standalone and the caller places
        // it.
        return ViewDataBinding.<ActivitySelectShippingAddressBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_select_shipping_address, null, false, component);
    }
    public static ActivitySelectShippingAddressBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_select_shipping_address layout.
        return (ActivitySelectShippingAddressBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_select_shipping_address);
    }
}
