/*
 * Typed holder for the activity_personal_info_pv_list layout: the constructor keeps the count
 * text, the list and the refresh container that a concrete subclass finds in the inflated views,
 * beside a bindable PersonalInfoPVListActivity reference. Instances come from inflating the layout
 * or binding an existing view. The shorter overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take it explicitly.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;

/**
 * Holds the views of activity_personal_info_pv_list: the count line and the paged user list.
 */
public abstract class ActivityPersonalInfoPvListBinding extends ViewDataBinding {
  @NonNull
  public final TextView pvCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected PersonalInfoPVListActivity mViewModel;

  /**
   * The view arguments must belong to the same inflated root, and _localFieldCount tells the base
   * class how many observable fields the subclass watches.
   */
  protected ActivityPersonalInfoPvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pvCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvCount = pvCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so each subclass decides whether a new activity schedules a rebind; the value lands
   * in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable PersonalInfoPVListActivity viewModel);

  @Nullable
  public PersonalInfoPVListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalInfoPvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only lends its
    // layout parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoPvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoPvListBinding>inflateInternal(inflater, R.layout.activity_personal_info_pv_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoPvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoPvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoPvListBinding>inflateInternal(inflater, R.layout.activity_personal_info_pv_list, null, false, component);
  }

  public static ActivityPersonalInfoPvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoPvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_personal_info_pv_list.
    return (ActivityPersonalInfoPvListBinding)bind(component, view, R.layout.activity_personal_info_pv_list);
  }
}
