/*
 * Gives the create-class-time screen final, typed references to its five row layouts and five
 * value TextViews, plus a bindable slot for the activity that handles their clicks. Every static
 * inflate and bind method passes the activity_create_class_time layout id to ViewDataBinding. The
 * concrete subclass, ActivityCreateClassTimeBindingImpl, fills these fields from its slot array.
 * Callers inflate or bind first, then call setViewModel so that the click listeners are attached
 * on the next binding pass.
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

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.CreateClassTimeActivity;

/**
 * Typed access to the activity_create_class_time views: one row per setting (class length,
 * break length, first afternoon period, morning and afternoon start) with its value text.
 */
public abstract class ActivityCreateClassTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout afternoon;

  @NonNull
  public final LinearLayout classTimeDuration;

  @NonNull
  public final LinearLayout intervalDuration;

  @NonNull
  public final LinearLayout morning;

  @NonNull
  public final TextView pmNodeNum;

  @NonNull
  public final LinearLayout pmNodeNumLayout;

  @NonNull
  public final TextView tvAfternoonTime;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvMorningTime;

  /**
   * Stays null until setViewModel is called. getViewModel returns it as is, and the Impl reads it
   * when it builds the click listeners.
   */
  @Bindable
  protected CreateClassTimeActivity mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The Impl passes 0 because
   * it tracks none.
   */
  protected ActivityCreateClassTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout afternoon, LinearLayout classTimeDuration,
      LinearLayout intervalDuration, LinearLayout morning, TextView pmNodeNum,
      LinearLayout pmNodeNumLayout, TextView tvAfternoonTime, TextView tvClassTime,
      TextView tvInterval, TextView tvMorningTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoon = afternoon;
    this.classTimeDuration = classTimeDuration;
    this.intervalDuration = intervalDuration;
    this.morning = morning;
    this.pmNodeNum = pmNodeNum;
    this.pmNodeNumLayout = pmNodeNumLayout;
    this.tvAfternoonTime = tvAfternoonTime;
    this.tvClassTime = tvClassTime;
    this.tvInterval = tvInterval;
    this.tvMorningTime = tvMorningTime;
  }

  public abstract void setViewModel(@Nullable CreateClassTimeActivity viewModel);

  @Nullable
  public CreateClassTimeActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide DataBindingComponent, which is the one set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateClassTimeBinding>inflateInternal(inflater, R.layout.activity_create_class_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClassTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<ActivityCreateClassTimeBinding>inflateInternal(inflater, R.layout.activity_create_class_time, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_create_class_time layout. The
   * general bind lookup's result is cast to this type.
   */
  public static ActivityCreateClassTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateClassTimeBinding)bind(component, view, R.layout.activity_create_class_time);
  }
}
