/*
 * Declares the typed binding for activity_teach with four final view fields, each set once in the
 * constructor by the concrete subclass. Every inflate and bind overload ends in inflateInternal or
 * the base bind for the activity_teach layout. The shorter forms pass the default binding
 * component, and the two-argument inflate creates the root with no parent and unattached.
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
import com.garrilix.hualu.home.activity.TeachActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_teach views: the news types in a collapsing app bar over the
 * paged news list.
 */
public abstract class ActivityTeachBinding extends ViewDataBinding {
  /**
   * Never null once built, like the other view fields, since the constructor receives it from the
   * mapped view slots.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel stores a TeachActivity; getViewModel returns it as stored.
   */
  @Bindable
  protected TeachActivity mViewModel;

  /**
   * View parameters arrive in the order the subclass passes them; swapping two of the same type,
   * such as the two RecyclerViews, would compile but bind the wrong views.
   */
  protected ActivityTeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView hotRecyclerView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.hotRecyclerView = hotRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TeachActivity viewModel);

  @Nullable
  public TeachActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeachBinding>inflateInternal(inflater, R.layout.activity_teach, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeachBinding>inflateInternal(inflater, R.layout.activity_teach, null, false, component);
  }

  /**
   * Use this only on a view inflated from activity_teach, since the cast in the overload below
   * fails otherwise.
   */
  public static ActivityTeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeachBinding)bind(component, view, R.layout.activity_teach);
  }
}
