/*
 * Holds the fourteen views of the fragment_class_schedule_c layout as typed final fields, among
 * them app and library view types, and offers static ways to obtain the binding. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_class_schedule_c, and
 * every bind overload reaches ViewDataBinding.bind with that id. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent(). A subclass fills the fields through the protected
 * constructor and implements setViewModel; getViewModel only reads back what it stored.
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
import com.garrilix.hualu.home.fragment.CClassScheduleFragment;
import com.garrilix.hualu.stickylist.StickyHeadContainer;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Typed access to the fragment_class_schedule_c views: the day tree of schedule style C with its
 * pinned day header (shc: top, week, date, arrow, add icon), and in linear the copy drawn into
 * the shared image with the schedule name and its QR code.
 */
public abstract class FragmentClassScheduleCBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView classFormName;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final RecyclerView shareRecyclerView;

  /**
   * StickyHeadContainer is a class of this app, unlike the platform and library views beside it.
   */
  @NonNull
  public final StickyHeadContainer shc;

  @NonNull
  public final ShapeConstraintLayout top;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView week;

  @Bindable
  protected CClassScheduleFragment mViewModel;

  /**
   * Fourteen views follow the observed-field count. The subclass must pass its bindings slots 1 to
   * 14 in this order, because several parameters share a type, such as the ImageViews addIcon,
   * code and imageView, and a swap would compile yet bind the wrong view.
   */
  protected FragmentClassScheduleCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, TextView classFormName, ImageView code,
      TextView date, ImageView imageView, ImageView ivArrow, LinearLayout linear,
      RecyclerView recyclerView, ShapeView shapeView, RecyclerView shareRecyclerView,
      StickyHeadContainer shc, ShapeConstraintLayout top, ImageView topBg, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.classFormName = classFormName;
    this.code = code;
    this.date = date;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.shapeView = shapeView;
    this.shareRecyclerView = shareRecyclerView;
    this.shc = shc;
    this.top = top;
    this.topBg = topBg;
    this.week = week;
  }

  public abstract void setViewModel(@Nullable CClassScheduleFragment viewModel);

  @Nullable
  public CClassScheduleFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassScheduleCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassScheduleCBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_c, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassScheduleCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassScheduleCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, without layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentClassScheduleCBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_c, null, false, component);
  }

  public static FragmentClassScheduleCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassScheduleCBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for view; the result is then cast to this type.
    return (FragmentClassScheduleCBinding)bind(component, view, R.layout.fragment_class_schedule_c);
  }
}
