/*
 * Declares the typed binding for activity_user_home, exposing one FrameLayout container and the
 * UserHomeActivity view model. Every inflate and bind overload ends in inflateInternal or the base
 * bind for the activity_user_home layout, with the shorter forms filling in the default binding
 * component.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;

/**
 * Binding for activity_user_home: the container that holds a UserHomeFragment.
 */
public abstract class ActivityUserHomeBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once from the view slot handed over by the concrete subclass.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Null until the subclass's setViewModel stores an activity.
   */
  @Bindable
  protected UserHomeActivity mViewModel;

  protected ActivityUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The concrete subclass decides whether storing the activity also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserHomeActivity viewModel);

  @Nullable
  public UserHomeActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which concrete binding is built.
    return ViewDataBinding.<ActivityUserHomeBinding>inflateInternal(inflater, R.layout.activity_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityUserHomeBinding>inflateInternal(inflater, R.layout.activity_user_home, null, false, component);
  }

  public static ActivityUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an inflated activity_user_home layout.
    return (ActivityUserHomeBinding)bind(component, view, R.layout.activity_user_home);
  }
}
