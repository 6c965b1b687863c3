/*
 * Abstract binding over activity_mall_order_management that exposes its TabLayout and ViewPager2
 * and holds a MallOrderManagementActivity as the view model. Every inflate and bind overload ends
 * in ViewDataBinding with that layout id, which constructs a concrete subclass.
 * ActivityMallOrderManagementBindingImpl finds the two views in slots 1 and 2 and passes them up
 * in that order.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.hualu.mall.activity.MallOrderManagementActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the 2 views of layout activity_mall_order_management and the MallOrderManagementActivity
 * variable. Every view field is final and set exactly once in the constructor.
 */
public abstract class ActivityMallOrderManagementBinding extends ViewDataBinding {

    /**
     * Comes from slot 1 of the concrete binding's lookup array.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Comes from slot 2, found by its id with no binding expression.
     */
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected MallOrderManagementActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivityMallOrderManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        // ActivityMallOrderManagementBindingImpl passes 0 here, because it binds no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The concrete binding marks flag 0x1, notifies property 5 and requests a rebind, although its
     * pass writes to no view.
     */
    public abstract void setViewModel(@Nullable MallOrderManagementActivity ViewModel);

    @Nullable
    public MallOrderManagementActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMallOrderManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none has been registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMallOrderManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityMallOrderManagementBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_mall_order_management, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMallOrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMallOrderManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<ActivityMallOrderManagementBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_mall_order_management, null, false, component);
    }
    public static ActivityMallOrderManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMallOrderManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_mall_order_management layout.
        return (ActivityMallOrderManagementBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_mall_order_management);
    }
}
