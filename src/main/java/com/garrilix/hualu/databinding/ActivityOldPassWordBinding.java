/*
 * Holds typed references to the seven views of R.layout.activity_old_pass_word and a bindable
 * OldPasswordActivity, and provides static factories that either inflate that layout or bind a
 * view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking overload, so only those overloads
 * name the layout id. A concrete subclass implements setViewModel and fills the view fields
 * through the protected constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.OldPasswordActivity;
import com.garrilix.hualu.view.CustomMNPasswordEditText;

public abstract class ActivityOldPassWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView isVisibleImg;

  @NonNull
  public final CustomMNPasswordEditText mPswEditText;

  @NonNull
  public final RelativeLayout passLayout;

  @NonNull
  public final ShapeLinearLayout shapeView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel. The subclass's setViewModel assigns it and also schedules a rebind, so
   * assigning the field directly would not update the click handling.
   */
  @Bindable
  protected OldPasswordActivity mViewModel;

  /**
   * Each view argument is stored in a public final field, so the view references stay fixed for
   * the life of the binding.
   */
  protected ActivityOldPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView isVisibleImg, CustomMNPasswordEditText mPswEditText,
      RelativeLayout passLayout, ShapeLinearLayout shapeView, TextView tip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.isVisibleImg = isVisibleImg;
    this.mPswEditText = mPswEditText;
    this.passLayout = passLayout;
    this.shapeView = shapeView;
    this.tip = tip;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable OldPasswordActivity viewModel);

  @Nullable
  public OldPasswordActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOldPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, the inflater still uses root to build the layout
    // params but does not add the view to it.
    return ViewDataBinding.<ActivityOldPassWordBinding>inflateInternal(inflater, R.layout.activity_old_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityOldPassWordBinding>inflateInternal(inflater, R.layout.activity_old_pass_word, null, false, component);
  }

  public static ActivityOldPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldPassWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from activity_old_pass_word.
    return (ActivityOldPassWordBinding)bind(component, view, R.layout.activity_old_pass_word);
  }
}
