/*
 * Holds final references to the seven views of activity_coupons_centre and a nullable
 * CouponsCentreActivity variable, with the same factory pattern as the confirm-order binding.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the rest pass the
 * fixed layout id to inflateInternal or bind. A concrete subclass must implement setViewModel and
 * pass in every view already resolved.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.CouponsCentreActivity;
import com.garrilix.hualu.view.WordSpaceTextView;

/**
 * This class holds all {@link View}s, {@link ViewDataBinding}s and their corresponding binding
 * adapters for the layout resource {@code R.layout/activity_coupons_centre}.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCouponsCentreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WordSpaceTextView titleText;

  @Bindable
  protected CouponsCentreActivity mViewModel;

  /**
   * Stores each supplied view once in a final field. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ActivityCouponsCentreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView back, ConstraintLayout headView, ImageView imageView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, WordSpaceTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.headView = headView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  /**
   * Implementations store the activity and schedule a rebind; null is permitted.
   */
  public abstract void setViewModel(@Nullable CouponsCentreActivity viewModel);

  @Nullable
  public CouponsCentreActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCouponsCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsCentreBinding>inflateInternal(inflater, R.layout.activity_coupons_centre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponsCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's parent-dependent layout parameters are ignored
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false makes this equal to the parent-free overload.
    return ViewDataBinding.<ActivityCouponsCentreBinding>inflateInternal(inflater, R.layout.activity_coupons_centre, null, false, component);
  }

  public static ActivityCouponsCentreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponsCentreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_coupons_centre.
    return (ActivityCouponsCentreBinding)bind(component, view, R.layout.activity_coupons_centre);
  }
}
