/*
 * Binds the activity_base_dark_ui_layout layout, holding eight view references (a back image, a
 * content container, a header ConstraintLayout, a right button with its text and image, a
 * ShapeTextView and a WordSpaceTextView title) plus a BaseDarkUiActivity view model. The
 * constructor assigns each view once, and every inflate and bind overload feeds the same layout id
 * to ViewDataBinding, so callers always receive a binding of this type. Applying a view model is
 * left to a subclass through setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.view.WordSpaceTextView;

public abstract class ActivityBaseDarkUiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final RelativeLayout rightButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final ShapeTextView shapeView;

  @NonNull
  public final WordSpaceTextView titleText;

  /**
   * Stays null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected BaseDarkUiActivity mViewModel;

  /**
   * The views arrive in the same order as the fields and are assigned one to one; _localFieldCount
   * goes to the base class unchanged.
   */
  protected ActivityBaseDarkUiLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout content, ConstraintLayout headView,
      RelativeLayout rightButton, TextView rightText, ImageView rightView, ShapeTextView shapeView,
      WordSpaceTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.headView = headView;
    this.rightButton = rightButton;
    this.rightText = rightText;
    this.rightView = rightView;
    this.shapeView = shapeView;
    this.titleText = titleText;
  }

  /**
   * Implementations decide whether a new view model marks bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseDarkUiActivity viewModel);

  @Nullable
  public BaseDarkUiActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityBaseDarkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDarkUiLayoutBinding>inflateInternal(inflater, R.layout.activity_base_dark_ui_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseDarkUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place binding.getRoot() in a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseDarkUiLayoutBinding>inflateInternal(inflater, R.layout.activity_base_dark_ui_layout, null, false, component);
  }

  @NonNull
  public static ActivityBaseDarkUiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and component to the base bind with this layout id and casts the result to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseDarkUiLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBaseDarkUiLayoutBinding)bind(component, view, R.layout.activity_base_dark_ui_layout);
  }
}
