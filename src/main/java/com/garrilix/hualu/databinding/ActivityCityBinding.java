/*
 * Exposes typed references to seven views of the activity_city layout, including a
 * LinkageWheelLayout and a clickable ShapeLinearLayout, plus a bindable CityActivity view model.
 * The static inflate and bind entry points all pass through ViewDataBinding, which builds the
 * concrete subclass and hands it the located views. That subclass supplies setViewModel, so
 * changing the model schedules listener rebinding.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.CityActivity;
import com.garrilix.hualu.view.LinkageWheelLayout;

public abstract class ActivityCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinkageWheelLayout cityWheelLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeLinearLayout shapeView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Only the subclass's setViewModel writes this field, and it also marks the bindings dirty.
   * getViewModel returns the field as is, so it is null until a model is set.
   */
  @Bindable
  protected CityActivity mViewModel;

  /**
   * Each view is stored once. The Impl passes 0 for the field count because it watches nothing
   * observable.
   */
  protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView cityText, LinkageWheelLayout cityWheelLayout, ImageView image,
      ImageView imageView, ShapeLinearLayout shapeView, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cityText = cityText;
    this.cityWheelLayout = cityWheelLayout;
    this.image = image;
    this.imageView = imageView;
    this.shapeView = shapeView;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable CityActivity viewModel);

  @Nullable
  public CityActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent supplies only layout parameters. The default component
   * comes from DataBindingUtil.
   */
  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, root, attachToRoot, component);
  }

  /**
   * The form without a parent returns a detached root with no container layout parameters.
   */
  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, null, false, component);
  }

  public static ActivityCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for this view, so the view must come from activity_city.
   */
  @Deprecated
  public static ActivityCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityBinding)bind(component, view, R.layout.activity_city);
  }
}
