/*
 * Declares a typed holder for the fragment_all_goods layout: a RecyclerView, a SmartRefreshLayout,
 * and a bindable AllGoodsFragment. Static inflate and bind methods go through the data binding
 * library to build the concrete subclass for this layout id. Callers then pass the fragment in
 * through setViewModel and read it back with getViewModel.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.fragment.AllGoodsFragment;

public abstract class FragmentAllGoodsBinding extends ViewDataBinding {
    /**
     * Filled once from the subclass's bindings array and then fixed for the binding's lifetime.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected AllGoodsFragment mViewModel;

    protected FragmentAllGoodsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass decides whether storing the fragment triggers a rebind.
     */
    public abstract void setViewModel(@Nullable AllGoodsFragment viewModel);

    @Nullable
    public AllGoodsFragment getViewModel() {
        return mViewModel;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentAllGoodsBinding>inflateInternal(inflater, R.layout.fragment_all_goods, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the returned root view is not attached anywhere.
        return ViewDataBinding.<FragmentAllGoodsBinding>inflateInternal(inflater, R.layout.fragment_all_goods, null, false, component);
    }

    /**
     * Builds a binding over an existing view tree from fragment_all_goods, using the default
     * component.
     */
    public static FragmentAllGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_all_goods.
        return (FragmentAllGoodsBinding)bind(component, view, R.layout.fragment_all_goods);
    }
}
