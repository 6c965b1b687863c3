/*
 * Declares the typed handles for the goods search screen. There are eleven public fields: ten
 * views plus the LayoutSearchGoodsBinding of the included search history layout, all filled once
 * by a subclass constructor. The bindable SearchGoodsHistoryActivity is read through getViewModel
 * and written by the subclass's setViewModel. The static inflate and bind methods build or attach
 * a binding for R.layout.activity_search_goods_history. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity;

public abstract class ActivitySearchGoodsHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout cleanEdit;
    @NonNull
    public final EditText edit;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final ShapeConstraintLayout search;
    @NonNull
    public final TextView searchButton;
    /**
     * This is a binding rather than a view: the included layout's own views are reached through
     * it. The subclass forwards invalidation, pending checks and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutSearchGoodsBinding searchHistoryLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout searchResultLayout;
    @NonNull
    public final TextView title;
    /**
     * Written by subclasses through setViewModel and returned as-is by getViewModel.
     */
    @Bindable
    protected SearchGoodsHistoryActivity mViewModel;

    protected ActivitySearchGoodsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , RelativeLayout cleanEdit
        , EditText edit
        , SmartRefreshLayout refreshLayout
        , RecyclerView resultRecyclerView
        , ShapeConstraintLayout search
        , TextView searchButton
        , LayoutSearchGoodsBinding searchHistoryLayout
        , ImageView searchIcon
        , LinearLayout searchResultLayout
        , TextView title
    ) {
        // The subclass passes 1 here; the single observed field is searchHistoryLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cleanEdit = cleanEdit;
        this.edit = edit;
        this.refreshLayout = refreshLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.search = search;
        this.searchButton = searchButton;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchIcon = searchIcon;
        this.searchResultLayout = searchResultLayout;
        this.title = title;
    }
    /**
     * The implementation stores the activity, marks it dirty and requests a rebind so the click
     * listeners follow it.
     */
    public abstract void setViewModel(@Nullable SearchGoodsHistoryActivity viewModel);
    @Nullable
    public SearchGoodsHistoryActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the given component. The view joins root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivitySearchGoodsHistoryBinding>inflateInternal(inflater, R.layout.activity_search_goods_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back detached.
        return ViewDataBinding.<ActivitySearchGoodsHistoryBinding>inflateInternal(inflater, R.layout.activity_search_goods_history, null, false, component);
    }
    @NonNull
    public static ActivitySearchGoodsHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchGoodsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the returned binding to match the cast.
        return (ActivitySearchGoodsHistoryBinding)bind(component, view, R.layout.activity_search_goods_history);
    }
}
