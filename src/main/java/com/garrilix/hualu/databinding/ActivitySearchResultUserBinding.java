/*
 * Declares the typed views and the view-model slot for layout activity_search_result_user, plus
 * static factories that either inflate that layout or wrap an already inflated root. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. Those overloads call into ViewDataBinding, which builds the
 * concrete binding registered for this layout. The concrete binding looks up the views and hands
 * them to the constructor, so the view fields are final.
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

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.SearchResultUserActivity;

/**
 * Base binding for the user search result screen: a recycler view inside the refresh layout that is the root.
 */
public abstract class ActivitySearchResultUserBinding extends ViewDataBinding {
    /**
     * The subclass passes this from slot 1 of its lookup array, where it lands by its id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The layout's root, passed from slot 0 of the lookup array.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected SearchResultUserActivity mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields, and the subclass passes 0. The views
     * arrive already cast, in the order the subclass lists them.
     */
    protected ActivitySearchResultUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass decides what setting the variable triggers; here it only stores the value.
     */
    public abstract void setViewModel(@Nullable SearchResultUserActivity viewModel);

    @Nullable
    public SearchResultUserActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true, then returns the binding
        // created for this layout.
        return ViewDataBinding.<ActivitySearchResultUserBinding>inflateInternal(inflater, R.layout.activity_search_result_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is attached nowhere and gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivitySearchResultUserBinding>inflateInternal(inflater, R.layout.activity_search_result_user, null, false, component);
    }
    public static ActivitySearchResultUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchResultUserBinding bind(@NonNull View view, @Nullable Object component) {
        // This fails with a cast error unless view is the root of an inflated
        // activity_search_result_user layout.
        return (ActivitySearchResultUserBinding)bind(component, view, R.layout.activity_search_result_user);
    }
}
