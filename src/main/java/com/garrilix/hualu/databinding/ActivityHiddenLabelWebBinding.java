/*
 * Holds the views of activity_hidden_label_web that the screen works with, plus the
 * HiddenLabelWebViewActivity object that the layout's click expression reads. The static inflate
 * and bind overloads create or attach the binding by passing this layout id to ViewDataBinding.
 * The subclass that comes back fills the view fields and implements setViewModel, which both
 * stores the view model and schedules a rebind.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity;

/**
 * Typed access to the activity_hidden_label_web views: content, the parent the web view is
 * added to, and the back button over it.
 */
public abstract class ActivityHiddenLabelWebBinding extends ViewDataBinding {
  /**
   * Final. It comes from slot 1 of the subclass's mapping and is set once in the constructor.
   */
  @NonNull
  public final ImageView back;

  /**
   * Final. It comes from slot 2, which the subclass looks up by id, and is set once in the
   * constructor.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * Change this only through setViewModel. Writing the field alone does not mark the binding
   * dirty.
   */
  @Bindable
  protected HiddenLabelWebViewActivity mViewModel;

  protected ActivityHiddenLabelWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
  }

  public abstract void setViewModel(@Nullable HiddenLabelWebViewActivity viewModel);

  @Nullable
  public HiddenLabelWebViewActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHiddenLabelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenLabelWebBinding>inflateInternal(inflater, R.layout.activity_hidden_label_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHiddenLabelWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenLabelWebBinding>inflateInternal(inflater, R.layout.activity_hidden_label_web, null, false, component);
  }

  public static ActivityHiddenLabelWebBinding bind(@NonNull View view) {
    // For a view that already exists. The general ViewDataBinding result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHiddenLabelWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHiddenLabelWebBinding)bind(component, view, R.layout.activity_hidden_label_web);
  }
}
