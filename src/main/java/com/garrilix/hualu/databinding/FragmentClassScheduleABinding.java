/*
 * Holds the views of the fragment_class_schedule_a layout as typed final fields and offers the
 * ways to create such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload in ViewDataBinding.bind, passing this layout's id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). A subclass fills the fields
 * through the protected constructor and must implement setViewModel, whose value getViewModel
 * returns.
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
import com.garrilix.hualu.home.fragment.AClassScheduleFragment;

/**
 * Typed access to the fragment_class_schedule_a views: the period column and the day columns of
 * schedule style A, and in linear a second copy of both that is drawn into the shared image.
 */
public abstract class FragmentClassScheduleABinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView leftRecyclerView2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView month2;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerContent2;

  /**
   * Typed only as View, so callers reach just the View methods on it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView year2;

  @Bindable
  protected AClassScheduleFragment mViewModel;

  /**
   * The view arguments arrive in a fixed order. A subclass must pass the casts of its bindings
   * array in exactly this order, or views land in the wrong fields or fail the cast.
   */
  protected FragmentClassScheduleABinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView leftRecyclerView, RecyclerView leftRecyclerView2,
      LinearLayout linear, TextView month, TextView month2, RecyclerView recyclerContent,
      RecyclerView recyclerContent2, View view, TextView year, TextView year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftRecyclerView = leftRecyclerView;
    this.leftRecyclerView2 = leftRecyclerView2;
    this.linear = linear;
    this.month = month;
    this.month2 = month2;
    this.recyclerContent = recyclerContent;
    this.recyclerContent2 = recyclerContent2;
    this.view = view;
    this.year = year;
    this.year2 = year2;
  }

  public abstract void setViewModel(@Nullable AClassScheduleFragment viewModel);

  @Nullable
  public AClassScheduleFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassScheduleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated views; with
    // true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassScheduleABinding>inflateInternal(inflater, R.layout.fragment_class_schedule_a, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassScheduleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated on its own, so its root gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentClassScheduleABinding>inflateInternal(inflater, R.layout.fragment_class_schedule_a, null, false, component);
  }

  public static FragmentClassScheduleABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassScheduleABinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassScheduleABinding)bind(component, view, R.layout.fragment_class_schedule_a);
  }
}
