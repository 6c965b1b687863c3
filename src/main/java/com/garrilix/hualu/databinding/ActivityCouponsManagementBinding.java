/*
 * Abstract base for the coupons management binding. It keeps the tab strip and pager views and
 * declares setViewModel for the subclass to implement. The static inflate and bind methods are the
 * entry points. The forms without a component call the ones that take
 * DataBindingUtil.getDefaultComponent(), and those go to ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_coupons_management.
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

import com.garrilix.hualu.mall.activity.CouponsManagementActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the 2 views of layout activity_coupons_management and the CouponsManagementActivity
 * variable. Every view field is final and set exactly once in the constructor.
 */
public abstract class ActivityCouponsManagementBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected CouponsManagementActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivityCouponsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        // The parent constructor runs first; the subclass has already built its bindings array, so
        // the views passed in are ready to store.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass shown later stores the value, sets dirty bit 0x1, notifies property 5 and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable CouponsManagementActivity ViewModel);

    @Nullable
    public CouponsManagementActivity getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root is used only for
     * layout parameters.
     */
    @NonNull
    public static ActivityCouponsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCouponsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponsManagementBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_coupons_management, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static ActivityCouponsManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCouponsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the new root view detached and without layout parameters
        // from a parent.
        return ViewDataBinding.<ActivityCouponsManagementBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_coupons_management, null, false, component);
    }
    public static ActivityCouponsManagementBinding bind(@NonNull View view) {
        // For a view tree inflated elsewhere; DataBindingUtil.getDefaultComponent() supplies the
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCouponsManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_coupons_management layout.
        return (ActivityCouponsManagementBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_coupons_management);
    }
}
