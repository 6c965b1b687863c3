/*
 * Declares the typed views and the view-model slot for layout activity_selected_coupons, with
 * static factories to inflate that layout or bind an already inflated root. Each overload without
 * a component argument uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. Those overloads call ViewDataBinding, which creates the concrete
 * binding registered for the layout. The concrete subclass implements setViewModel, which stores
 * the activity and schedules a rebind of the coupon click.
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

import com.garrilix.hualu.mall.activity.SelectedCouponsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the 2 views of layout activity_selected_coupons and the SelectedCouponsActivity variable.
 * Every view field is final and set exactly once in the constructor.
 */
public abstract class ActivitySelectedCouponsBinding extends ViewDataBinding {

    /**
     * Found by id into slot 2 of the subclass's lookup array.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Found by id into slot 3; the root is a separate LinearLayout held by the subclass.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected SelectedCouponsActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivitySelectedCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // The super call must precede the field writes. The subclass passes a local field count of
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation stores the value, sets bit 0x1, notifies id 5 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SelectedCouponsActivity ViewModel);

    @Nullable
    public SelectedCouponsActivity getViewModel() {
        // Null until setViewModel runs.
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // built for this layout.
        return ViewDataBinding.<ActivitySelectedCouponsBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_selected_coupons, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectedCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent and left unattached.
        return ViewDataBinding.<ActivitySelectedCouponsBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_selected_coupons, null, false, component);
    }
    public static ActivitySelectedCouponsBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectedCouponsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_selected_coupons layout.
        return (ActivitySelectedCouponsBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_selected_coupons);
    }
}
