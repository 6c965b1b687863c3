/*
 * Declares the binding type for the fragment_search_result_attention_dynamics layout. It holds
 * that layout's RecyclerView and SmartRefreshLayout as final fields and a
 * SearchResultAttentionDynamicsFragment as its view model. Every static inflate and bind method
 * resolves to that one layout through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default component. setViewModel is left to a subclass, which decides what a
 * new view model triggers.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.SearchResultAttentionDynamicsFragment;

public abstract class FragmentSearchResultAttentionDynamicsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected SearchResultAttentionDynamicsFragment mViewModel;

    /**
     * The subclass passes in views it has already found in the layout, and _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected FragmentSearchResultAttentionDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable SearchResultAttentionDynamicsFragment viewModel);

    @Nullable
    public SearchResultAttentionDynamicsFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchResultAttentionDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultAttentionDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchResultAttentionDynamicsBinding>inflateInternal(inflater, R.layout.fragment_search_result_attention_dynamics, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchResultAttentionDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultAttentionDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is never attached and its layout
        // parameters come only from the layout itself.
        return ViewDataBinding.<FragmentSearchResultAttentionDynamicsBinding>inflateInternal(inflater, R.layout.fragment_search_result_attention_dynamics, null, false, component);
    }
    /**
     * view must be the root of an already inflated fragment_search_result_attention_dynamics
     * layout, since the result is cast to this binding type.
     */
    public static FragmentSearchResultAttentionDynamicsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchResultAttentionDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchResultAttentionDynamicsBinding)bind(component, view, R.layout.fragment_search_result_attention_dynamics);
    }
}
