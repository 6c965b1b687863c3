/*
 * Holds the three view references of activity_action and the ActionActivity slot. Every inflate
 * and bind overload goes to ViewDataBinding with R.layout.activity_action.
 * ActivityActionBindingImpl fills the fields through the protected constructor and implements
 * setViewModel.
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

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.ActionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_action views: the status tabs above the paged list of
 * activities in its refresh layout.
 */
public abstract class ActivityActionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only stored by the subclass; no expression in the layout reads it, and getViewModel hands it
   * back unchanged.
   */
  @Bindable
  protected ActionActivity mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, and passes the views from its slots 1, 2 and 3 in
   * this parameter order.
   */
  protected ActivityActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView headRecyclerView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headRecyclerView = headRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ActionActivity viewModel);

  @Nullable
  public ActionActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, as do the other overloads without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated LinearLayout is added to root or only sized by
    // root's layout parameters.
    return ViewDataBinding.<ActivityActionBinding>inflateInternal(inflater, R.layout.activity_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityActionBinding>inflateInternal(inflater, R.layout.activity_action, null, false, component);
  }

  public static ActivityActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_action.
    return (ActivityActionBinding)bind(component, view, R.layout.activity_action);
  }
}
