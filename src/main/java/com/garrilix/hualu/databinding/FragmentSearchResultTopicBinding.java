/*
 * Declares the binding type for the fragment_search_result_topic layout. It exposes that layout's
 * RecyclerView and SmartRefreshLayout as final fields and holds a SearchResultTopicFragment as its
 * view model. Each static factory ends in ViewDataBinding's inflateInternal or bind for that
 * layout id, with DataBindingUtil's default component used when none is given. How a new view
 * model reaches the views depends on the subclass that implements setViewModel.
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
import com.garrilix.hualu.circles.fragment.SearchResultTopicFragment;

public abstract class FragmentSearchResultTopicBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Read through getViewModel; it stays null until a subclass's setViewModel assigns it.
     */
    @Bindable
    protected SearchResultTopicFragment mViewModel;

    /**
     * Views arrive already located by the subclass, and _localFieldCount tells the base class how
     * many observable fields to track.
     */
    protected FragmentSearchResultTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable SearchResultTopicFragment viewModel);

    @Nullable
    public SearchResultTopicFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchResultTopicBinding>inflateInternal(inflater, R.layout.fragment_search_result_topic, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchResultTopicBinding>inflateInternal(inflater, R.layout.fragment_search_result_topic, null, false, component);
    }
    /**
     * view must be the root of an inflated fragment_search_result_topic layout, because the
     * looked-up binding is cast to this type.
     */
    public static FragmentSearchResultTopicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchResultTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchResultTopicBinding)bind(component, view, R.layout.fragment_search_result_topic);
    }
}
