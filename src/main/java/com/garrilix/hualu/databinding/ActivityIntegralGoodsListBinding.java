/*
 * Abstract binding for activity_integral_goods_list. It keeps five views of the layout as final
 * public fields, set once by the constructor from the subclass's slots, plus a bindable
 * IntegralGoodsListActivity. Only the subclass's setViewModel writes the view model, and
 * getViewModel reads it back. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.IntegralGoodsListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_integral_goods_list views: the "all" and "sort by points"
 * filters above the paged goods list.
 */
public abstract class ActivityIntegralGoodsListBinding extends ViewDataBinding {
  /**
   * Clickable filter. The subclass installs the view model's filter listener on it.
   */
  @NonNull
  public final TextView allGoods;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Container of the sort filter. It gets the same click listener as allGoods.
   */
  @NonNull
  public final LinearLayout sort;

  /**
   * Mapped by id only; no expression touches it.
   */
  @NonNull
  public final TextView tvSort;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected IntegralGoodsListActivity mViewModel;

  /**
   * Each view argument is a slot from mapBindings, cast by the subclass, so this parameter order
   * must match its super call.
   */
  protected ActivityIntegralGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allGoods, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout sort, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allGoods = allGoods;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sort = sort;
    this.tvSort = tvSort;
  }

  public abstract void setViewModel(@Nullable IntegralGoodsListActivity viewModel);

  @Nullable
  public IntegralGoodsListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntegralGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralGoodsListBinding>inflateInternal(inflater, R.layout.activity_integral_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityIntegralGoodsListBinding>inflateInternal(inflater, R.layout.activity_integral_goods_list, null, false, component);
  }

  public static ActivityIntegralGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_integral_goods_list.
    return (ActivityIntegralGoodsListBinding)bind(component, view, R.layout.activity_integral_goods_list);
  }
}
