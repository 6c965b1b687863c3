/*
 * Abstract base for the create-class-schedule binding. It exposes the name field and three
 * template images as final fields, plus a bindable CreateClassScheduleActivity that the subclass's
 * setViewModel writes. All static inflate and bind methods resolve to ViewDataBinding with
 * R.layout.activity_create_class_schedule. They supply DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.CreateClassScheduleActivity;

/**
 * Typed access to the activity_create_class_schedule views: the schedule name and the three
 * template pictures.
 */
public abstract class ActivityCreateClassScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView templateA;

  @NonNull
  public final ImageView templateB;

  @NonNull
  public final ImageView templateC;

  /**
   * Null until setViewModel runs; getViewModel exposes it.
   */
  @Bindable
  protected CreateClassScheduleActivity mViewModel;

  /**
   * Takes the views in the order name, A, B, C, so the subclass must pass its bindings slots 7, 2,
   * 3 and 4 in that order.
   */
  protected ActivityCreateClassScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editName, ImageView templateA, ImageView templateB,
      ImageView templateC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.templateA = templateA;
    this.templateB = templateB;
    this.templateC = templateC;
  }

  /**
   * The subclass stores the activity, marks it dirty and requests a rebind so the click listeners
   * follow it.
   */
  public abstract void setViewModel(@Nullable CreateClassScheduleActivity viewModel);

  @Nullable
  public CreateClassScheduleActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateClassScheduleBinding>inflateInternal(inflater, R.layout.activity_create_class_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ActivityCreateClassScheduleBinding>inflateInternal(inflater, R.layout.activity_create_class_schedule, null, false, component);
  }

  public static ActivityCreateClassScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateClassScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view tree; the returned binding's fields refer to views inside view.
    return (ActivityCreateClassScheduleBinding)bind(component, view, R.layout.activity_create_class_schedule);
  }
}
