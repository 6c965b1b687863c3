/*
 * Exposes the views of the activity_birthday layout as final fields and holds the BirthdayActivity
 * that serves as its view model. Callers get an instance from the inflate or bind factories, which
 * resolve R.layout.activity_birthday through the data-binding library and return the subclass it
 * builds. They then call setViewModel so that the click listeners can reach the activity. The view
 * fields are fixed once the constructor runs, and only mViewModel changes after that.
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
import com.garrilix.hualu.login.activity.BirthdayActivity;
import com.garrilix.hualu.view.DateWheelLayout;

public abstract class ActivityBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final DateWheelLayout dateLayout;

  @NonNull
  public final TextView englishConstellation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeLinearLayout shapeView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Holds null until setViewModel is called. The subclass reads it when it attaches the back and
   * shapeView click listeners, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BirthdayActivity mViewModel;

  /**
   * The subclass passes the views in this parameter order, taking each one from a fixed slot of
   * its bindings array, so the two orders must stay in step.
   */
  protected ActivityBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView constellationText, DateWheelLayout dateLayout,
      TextView englishConstellation, ImageView imageView, ShapeLinearLayout shapeView,
      ImageView titleImg, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.constellationText = constellationText;
    this.dateLayout = dateLayout;
    this.englishConstellation = englishConstellation;
    this.imageView = imageView;
    this.shapeView = shapeView;
    this.titleImg = titleImg;
    this.titleLayout = titleLayout;
  }

  /**
   * The subclass stores the model, sets a dirty bit and requests a rebind, so the listeners follow
   * the new model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable BirthdayActivity viewModel);

  @Nullable
  public BirthdayActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding built for it.
    return ViewDataBinding.<ActivityBirthdayBinding>inflateInternal(inflater, R.layout.activity_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must place the returned root view in
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBirthdayBinding>inflateInternal(inflater, R.layout.activity_birthday, null, false, component);
  }

  public static ActivityBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id; the view passed in should be the root of
    // an inflated activity_birthday layout.
    return (ActivityBirthdayBinding)bind(component, view, R.layout.activity_birthday);
  }
}
