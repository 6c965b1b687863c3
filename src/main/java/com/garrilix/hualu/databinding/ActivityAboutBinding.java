/*
 * Declares the typed view fields and the view-model slot for activity_about. Every inflate and
 * bind overload goes to ViewDataBinding with that layout id, and the overloads without a component
 * pass DataBindingUtil's default one. The concrete subclass supplies the field values through the
 * protected constructor and implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.AboutActivity;

/**
 * Binding for activity_about: the intro title and text, the version line, and an AboutActivity variable.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  /**
   * Written by the subclass's setViewModel and read when bindings run; getViewModel returns it as
   * is, including null.
   */
  @Bindable
  protected AboutActivity mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the three views
   * arrive already found in the inflated layout.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      TextView title,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AboutActivity viewModel);

  @Nullable
  public AboutActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
