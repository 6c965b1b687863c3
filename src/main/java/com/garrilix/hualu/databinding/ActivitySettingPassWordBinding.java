/*
 * Declares the typed view holder for the activity_setting_pass_word layout, with six views and a
 * bindable SettingPassWordActivity. Static inflate overloads create the hierarchy from the layout
 * resource, and bind overloads wrap an existing one; the short forms pass DataBindingUtil's
 * default component to the deprecated long forms.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.SettingPassWordActivity;
import com.garrilix.hualu.view.CustomMNPasswordEditText;

/**
 * The six view fields are final and set once by the constructor.
 */
public abstract class ActivitySettingPassWordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ImageView isVisibleImg;

  @NonNull
  public final CustomMNPasswordEditText mPswEditText;

  @NonNull
  public final RelativeLayout passLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @Bindable
  protected SettingPassWordActivity mViewModel;

  /**
   * Arguments must follow this order; tip and title are both TextView, so swapping them compiles
   * but fills the wrong fields.
   */
  protected ActivitySettingPassWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView confirmButton, ImageView isVisibleImg,
      CustomMNPasswordEditText mPswEditText, RelativeLayout passLayout, TextView tip,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.isVisibleImg = isVisibleImg;
    this.mPswEditText = mPswEditText;
    this.passLayout = passLayout;
    this.tip = tip;
    this.title = title;
  }

  /**
   * The subclass decides how the stored activity reaches the views.
   */
  public abstract void setViewModel(@Nullable SettingPassWordActivity viewModel);

  @Nullable
  public SettingPassWordActivity getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout parameters and, when attachToRoot is true, becomes the parent of
    // the new views.
    return ViewDataBinding.<ActivitySettingPassWordBinding>inflateInternal(inflater, R.layout.activity_setting_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new hierarchy unattached.
    return ViewDataBinding.<ActivitySettingPassWordBinding>inflateInternal(inflater, R.layout.activity_setting_pass_word, null, false, component);
  }

  public static ActivitySettingPassWordBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySettingPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_setting_pass_word hierarchy, because the
    // lookup uses that layout id.
    return (ActivitySettingPassWordBinding) bind(component, view, R.layout.activity_setting_pass_word);
  }
}
