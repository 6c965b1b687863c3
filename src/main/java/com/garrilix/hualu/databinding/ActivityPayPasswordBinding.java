/*
 * Holds typed references to the seven views of R.layout.activity_pay_password and a bindable
 * PayPassWordActivity, plus static factories that inflate that layout or bind an existing view of
 * it. Factories without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. The subclass implements setViewModel and hands the located views to the
 * protected constructor.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;

public abstract class ActivityPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView buttonCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ShapeLinearLayout shapeView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView topText;

  /**
   * Exposed by getViewModel. The subclass's setViewModel sets it and marks the binding dirty,
   * which is what updates the two click listeners.
   */
  @Bindable
  protected PayPassWordActivity mViewModel;

  /**
   * The views are stored in public final fields in parameter order. Several parameters share the
   * TextView type, so passing them in a different order would mismatch the fields without a cast
   * error.
   */
  protected ActivityPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView buttonCode, EditText editCode, ImageView imageView, TextView phone,
      ShapeLinearLayout shapeView, TextView tips, TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCode = buttonCode;
    this.editCode = editCode;
    this.imageView = imageView;
    this.phone = phone;
    this.shapeView = shapeView;
    this.tips = tips;
    this.topText = topText;
  }

  public abstract void setViewModel(@Nullable PayPassWordActivity viewModel);

  @Nullable
  public PayPassWordActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params without adding the view to
    // root.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is unattached.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, null, false, component);
  }

  public static ActivityPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_pay_password layout.
    return (ActivityPayPasswordBinding)bind(component, view, R.layout.activity_pay_password);
  }
}
