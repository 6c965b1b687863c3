/*
 * Holds the two views of activity_class_time_form that other code uses by name, the duration text
 * and the RecyclerView, together with the ClassTimeFormDetailActivity view model. inflate builds
 * the hierarchy from R.layout.activity_class_time_form, and bind attaches to a hierarchy that
 * already exists. Both return the concrete subclass, which implements setViewModel and the click
 * wiring.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity;

/**
 * Typed access to the activity_class_time_form views: the duration summary and the list of the
 * twelve periods.
 */
public abstract class ActivityClassTimeFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ClassTimeFormDetailActivity mViewModel;

  /**
   * The subclass passes in the views it found by slot; _localFieldCount is the number of
   * observable fields watched.
   */
  protected ActivityClassTimeFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ClassTimeFormDetailActivity viewModel);

  @Nullable
  public ClassTimeFormDetailActivity getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityClassTimeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new root is added to root or
    // whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassTimeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassTimeFormBinding>inflateInternal(inflater, R.layout.activity_class_time_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassTimeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and the caller must add it or set it
    // as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassTimeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassTimeFormBinding>inflateInternal(inflater, R.layout.activity_class_time_form, null, false, component);
  }

  public static ActivityClassTimeFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassTimeFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_class_time_form; the cast assumes the binding found
    // for that layout id is of this type.
    return (ActivityClassTimeFormBinding)bind(component, view, R.layout.activity_class_time_form);
  }
}
