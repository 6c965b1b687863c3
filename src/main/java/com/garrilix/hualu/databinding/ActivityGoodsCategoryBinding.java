/*
 * Declares the typed view handles for layout activity_goods_category and the GoodsCategoryActivity
 * variable. The views include two RecyclerViews, a SmartRefreshLayout and a floating cart group.
 * Static inflate and bind overloads without a component forward to their component-taking twins
 * with DataBindingUtil.getDefaultComponent(), and those call into ViewDataBinding to build the
 * concrete subclass. That subclass passes the views in constructor order and implements
 * setViewModel, which writes mViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the 8 views of layout activity_goods_category and the GoodsCategoryActivity variable.
 * Every view field is final and set exactly once in the constructor.
 */
public abstract class ActivityGoodsCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView cartCount;
    @NonNull
    public final ImageView cartView;
    @NonNull
    public final RecyclerView categoryRecyclerView;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ConstraintLayout floatCartLayout;
    @NonNull
    public final RecyclerView goodsRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ShapeLinearLayout search;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected GoodsCategoryActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivityGoodsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeTextView cartCount
        , ImageView cartView
        , RecyclerView categoryRecyclerView
        , TextView edit
        , ConstraintLayout floatCartLayout
        , RecyclerView goodsRecyclerView
        , SmartRefreshLayout refreshLayout
        , ShapeLinearLayout search
    ) {
        // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartCount = cartCount;
        this.cartView = cartView;
        this.categoryRecyclerView = categoryRecyclerView;
        this.edit = edit;
        this.floatCartLayout = floatCartLayout;
        this.goodsRecyclerView = goodsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.search = search;
    }

    /**
     * Implemented by the subclass; getViewModel returns whatever it last stored.
     */
    public abstract void setViewModel(@Nullable GoodsCategoryActivity ViewModel);

    @Nullable
    public GoodsCategoryActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; with a null root the layout params of
        // the XML root are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Looks up the layout by resource id and returns the binding for its new root view.
        return ViewDataBinding.<ActivityGoodsCategoryBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_goods_category, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, for a caller that attaches the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityGoodsCategoryBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_goods_category, null, false, component);
    }
    public static ActivityGoodsCategoryBinding bind(@NonNull View view) {
        // Uses the default component; the view must be this layout's root, as noted in the
        // overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_goods_category layout.
        return (ActivityGoodsCategoryBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_goods_category);
    }
}
