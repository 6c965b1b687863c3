/*
 * Declares typed fields for the two views of fragment_search_result_video_dynamics and a slot for
 * the fragment that acts as view model. Every inflate and bind overload ends in the data-binding
 * library with this layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The Impl subclass supplies the views through the
 * constructor and implements setViewModel, so callers obtain an instance only through these static
 * factories.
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
import com.garrilix.hualu.circles.fragment.SearchResultVideoDynamicsFragment;

/**
 * Base binding for the video tab of the search results: a staggered recycler view inside the refresh layout that is the root.
 */
public abstract class FragmentSearchResultVideoDynamicsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views. Being final, it cannot be replaced
     * after binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected SearchResultVideoDynamicsFragment mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
     */
    protected FragmentSearchResultVideoDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable SearchResultVideoDynamicsFragment viewModel);

    @Nullable
    public SearchResultVideoDynamicsFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchResultVideoDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this path and the deprecated overload share the same
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultVideoDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params, and null is accepted.
        return ViewDataBinding.<FragmentSearchResultVideoDynamicsBinding>inflateInternal(inflater, R.layout.fragment_search_result_video_dynamics, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchResultVideoDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultVideoDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the result has no parent-derived layout
        // params.
        return ViewDataBinding.<FragmentSearchResultVideoDynamicsBinding>inflateInternal(inflater, R.layout.fragment_search_result_video_dynamics, null, false, component);
    }
    public static FragmentSearchResultVideoDynamicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchResultVideoDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The cast succeeds only if the view came from this
        // layout.
        return (FragmentSearchResultVideoDynamicsBinding)bind(component, view, R.layout.fragment_search_result_video_dynamics);
    }
}
