/*
 * Abstract binding for user_fragment, holding its recycler view and refresh layout as final fields
 * and a bindable UserFragment. Its static factories inflate or bind R.layout.user_fragment through
 * ViewDataBinding, which returns the concrete UserFragmentBindingImpl. The overloads without a
 * component delegate with DataBindingUtil.getDefaultComponent().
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
import com.garrilix.hualu.circles.fragment.UserFragment;

/**
 * Base binding for the user tab of the search results: a recycler view inside the refresh layout that is the root.
 */
public abstract class UserFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Set only through the subclass's setViewModel; null until that is called.
     */
    @Bindable
    protected UserFragment mViewModel;

    /**
     * Stores the views as passed; UserFragmentBindingImpl passes the root from slot 0 as
     * refreshLayout and slot 1 as recyclerView.
     */
    protected UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implemented by UserFragmentBindingImpl, which only stores the reference.
     */
    public abstract void setViewModel(@Nullable UserFragment viewModel);

    @Nullable
    public UserFragment getViewModel() {
        // Returns the last value stored by setViewModel, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot false leaves adding the root to the
        // caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is built for the inflated views.
        return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false inflates the layout detached.
        return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, null, false, component);
    }
    public static UserFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of user_fragment.
        return (UserFragmentBinding)bind(component, view, R.layout.user_fragment);
    }
}
