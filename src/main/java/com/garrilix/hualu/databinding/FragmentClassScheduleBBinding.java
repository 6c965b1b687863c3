/*
 * Holds the seven views of the fragment_class_schedule_b layout as typed final fields and builds
 * the binding through static factories. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_class_schedule_b, and the bind overloads
 * in ViewDataBinding.bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Only a subclass can construct it, and it must supply
 * setViewModel; getViewModel returns whatever that setter stored.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.fragment.BClassScheduleFragment;
import com.hjq.shape.view.ShapeView;

/**
 * Typed access to the fragment_class_schedule_b views: the day rows of schedule style B, and in
 * linear the copy drawn into the shared image with the schedule name and its QR code.
 */
public abstract class FragmentClassScheduleBBinding extends ViewDataBinding {
  @NonNull
  public final TextView classFormName;

  @NonNull
  public final ImageView code;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final ImageView topBg;

  @Bindable
  protected BClassScheduleFragment mViewModel;

  /**
   * Parameter order is the contract with the subclass, which passes its bindings slots 1 to 7 in
   * this same order.
   */
  protected FragmentClassScheduleBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classFormName, ImageView code, LinearLayout linear,
      RecyclerView recyclerView, ShapeView shapeView, RecyclerView shareRecyclerView,
      ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classFormName = classFormName;
    this.code = code;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.shapeView = shapeView;
    this.shareRecyclerView = shareRecyclerView;
    this.topBg = topBg;
  }

  public abstract void setViewModel(@Nullable BClassScheduleFragment viewModel);

  @Nullable
  public BClassScheduleFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassScheduleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassScheduleBBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_b, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassScheduleBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<FragmentClassScheduleBBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_b, null, false, component);
  }

  public static FragmentClassScheduleBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassScheduleBBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is cast to
    // this type.
    return (FragmentClassScheduleBBinding)bind(component, view, R.layout.fragment_class_schedule_b);
  }
}
