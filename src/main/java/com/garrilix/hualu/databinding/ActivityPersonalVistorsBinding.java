/*
 * Typed holder for the activity_personal_vistors layout: the constructor keeps two count text
 * views, the list and its refresh container as handed over by a concrete subclass, beside a
 * bindable PersonalVisitorsListActivity reference. Callers inflate the layout or bind an existing
 * view. The overloads without a component supply DataBindingUtil's default component before
 * delegating to the deprecated forms that call inflateInternal or bind.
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
import com.garrilix.hualu.circles.activity.PersonalVisitorsListActivity;

/**
 * Holds the views of activity_personal_vistors: the visitor and visit counts and the paged list.
 */
public abstract class ActivityPersonalVistorsBinding extends ViewDataBinding {
  @NonNull
  public final TextView pvCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView visitorsCount;

  @Bindable
  protected PersonalVisitorsListActivity mViewModel;

  /**
   * All four views must come from the same inflated root; _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected ActivityPersonalVistorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pvCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView visitorsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvCount = pvCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.visitorsCount = visitorsCount;
  }

  /**
   * Abstract so each subclass chooses whether a new activity schedules a rebind; the value is kept
   * in mViewModel for getViewModel.
   */
  public abstract void setViewModel(@Nullable PersonalVisitorsListActivity viewModel);

  @Nullable
  public PersonalVisitorsListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalVistorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views join root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalVistorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalVistorsBinding>inflateInternal(inflater, R.layout.activity_personal_vistors, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalVistorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalVistorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ActivityPersonalVistorsBinding>inflateInternal(inflater, R.layout.activity_personal_vistors, null, false, component);
  }

  public static ActivityPersonalVistorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalVistorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_personal_vistors.
    return (ActivityPersonalVistorsBinding)bind(component, view, R.layout.activity_personal_vistors);
  }
}
