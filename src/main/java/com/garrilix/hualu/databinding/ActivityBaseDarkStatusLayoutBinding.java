/*
 * Binds the activity_base_dark_status_layout layout, exposing its single LinearLayout and a
 * BaseDarkStatusActivity view model. Every inflate and bind overload passes the same layout id to
 * ViewDataBinding, and the forms without a component use the default binding component, so callers
 * get a binding of this type for that layout. How a new view model affects the views is left to
 * the subclass's setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;

public abstract class ActivityBaseDarkStatusLayoutBinding extends ViewDataBinding {
  /**
   * The layout's one view reference, assigned once in the constructor from the view the subclass
   * located.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stays null until setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected BaseDarkStatusActivity mViewModel;

  protected ActivityBaseDarkStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  /**
   * Implementations decide whether storing a view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseDarkStatusActivity viewModel);

  @Nullable
  public BaseDarkStatusActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBaseDarkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDarkStatusLayoutBinding>inflateInternal(inflater, R.layout.activity_base_dark_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseDarkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the caller must place binding.getRoot() in a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDarkStatusLayoutBinding>inflateInternal(inflater, R.layout.activity_base_dark_status_layout, null, false, component);
  }

  @NonNull
  public static ActivityBaseDarkStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind for this layout id is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBaseDarkStatusLayoutBinding)bind(component, view, R.layout.activity_base_dark_status_layout);
  }
}
