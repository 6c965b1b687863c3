/*
 * Exposes the back and content views of activity_hidden_label_web4 through final fields. There is
 * no view model field and no setter. The static inflate and bind overloads create or attach the
 * binding by passing this layout id to ViewDataBinding.inflateInternal or bind, and the subclass
 * instance that comes back fills the two fields.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binding of activity_hidden_label_web4, which the mapper names beside web, web2 and web3. No screen
 * inflates it yet: it has their views (content and back) and no variables.
 */
public abstract class ActivityHiddenLabelWeb4Binding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same ImageView for the binding's
   * whole life.
   */
  @NonNull
  public final ImageView back;

  /**
   * Set once in the constructor, so it refers to the same LinearLayout for the binding's whole
   * life.
   */
  @NonNull
  public final LinearLayout content;

  protected ActivityHiddenLabelWeb4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
  }

  @NonNull
  public static ActivityHiddenLabelWeb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWeb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityHiddenLabelWeb4Binding>inflateInternal(inflater, R.layout.activity_hidden_label_web4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHiddenLabelWeb4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWeb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so getRoot() must be placed into a view tree
    // by the caller.
    return ViewDataBinding.<ActivityHiddenLabelWeb4Binding>inflateInternal(inflater, R.layout.activity_hidden_label_web4, null, false, component);
  }

  public static ActivityHiddenLabelWeb4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHiddenLabelWeb4Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The library's general result is cast to this type.
    return (ActivityHiddenLabelWeb4Binding)bind(component, view, R.layout.activity_hidden_label_web4);
  }
}
