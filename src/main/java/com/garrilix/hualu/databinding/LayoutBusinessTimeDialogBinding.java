/*
 * Declares typed view handles for the business-hours dialog layout, plus the BusinessHoursDialog
 * set as view model. The handles cover four WheelView pickers for start and end hours and minutes,
 * cancel and OK text views, and their containers. Static inflate and bind factories resolve
 * R.layout.layout_business_time_dialog through ViewDataBinding and cast the result to this type,
 * so callers get the concrete binding without naming it. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones that take it explicitly.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.view.BusinessHoursDialog;

import kankan.wheel.widget.WheelView;

public abstract class LayoutBusinessTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final WheelView endHours;

  @NonNull
  public final WheelView endMinutes;

  @NonNull
  public final TextView ivWheelCancel;

  @NonNull
  public final TextView ivWheelOk;

  @NonNull
  public final LinearLayout layoutWheel;

  @NonNull
  public final RelativeLayout layoutWheelComfirm;

  @NonNull
  public final WheelView startHours;

  @NonNull
  public final WheelView startMinutes;

  @Bindable
  protected BusinessHoursDialog mViewModel;

  /**
   * The subclass passes views it has already pulled from the mapped layout, in this parameter
   * order; the fields are final, so the handles are fixed for the binding's life.
   */
  protected LayoutBusinessTimeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WheelView endHours, WheelView endMinutes, TextView ivWheelCancel,
      TextView ivWheelOk, LinearLayout layoutWheel, RelativeLayout layoutWheelComfirm,
      WheelView startHours, WheelView startMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endHours = endHours;
    this.endMinutes = endMinutes;
    this.ivWheelCancel = ivWheelCancel;
    this.ivWheelOk = ivWheelOk;
    this.layoutWheel = layoutWheel;
    this.layoutWheelComfirm = layoutWheelComfirm;
    this.startHours = startHours;
    this.startMinutes = startMinutes;
  }

  public abstract void setViewModel(@Nullable BusinessHoursDialog viewModel);

  @Nullable
  public BusinessHoursDialog getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated layout
   * is added to it.
   */
  @NonNull
  public static LayoutBusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBusinessTimeDialogBinding>inflateInternal(inflater, R.layout.layout_business_time_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static LayoutBusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBusinessTimeDialogBinding>inflateInternal(inflater, R.layout.layout_business_time_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from layout_business_time_dialog, since the overload below binds
   * against that layout id.
   */
  public static LayoutBusinessTimeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBusinessTimeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBusinessTimeDialogBinding)bind(component, view, R.layout.layout_business_time_dialog);
  }
}
