/*
 * Provides the static ways to obtain a binding for the activity_release_notepad layout, along with
 * a bindable ReleaseNotepadActivity reference. It has no view fields, so the binding carries only
 * the root and that reference. Every inflate and bind overload ends in a ViewDataBinding helper
 * keyed by R.layout.activity_release_notepad, and the concrete subclass implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.ReleaseNotepadActivity;

public abstract class ActivityReleaseNotepadBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores an activity. getViewModel returns it unchanged.
   */
  @Bindable
  protected ReleaseNotepadActivity mViewModel;

  /**
   * Passes only the component, the root and the count of observed fields, because this layout
   * exposes no views.
   */
  protected ActivityReleaseNotepadBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReleaseNotepadActivity viewModel);

  @Nullable
  public ReleaseNotepadActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReleaseNotepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseNotepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and attachToRoot decides whether the new tree is added to
    // it.
    return ViewDataBinding.<ActivityReleaseNotepadBinding>inflateInternal(inflater, R.layout.activity_release_notepad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseNotepadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseNotepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityReleaseNotepadBinding>inflateInternal(inflater, R.layout.activity_release_notepad, null, false, component);
  }

  public static ActivityReleaseNotepadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseNotepadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_release_notepad for the cast to this type to hold.
    return (ActivityReleaseNotepadBinding)bind(component, view, R.layout.activity_release_notepad);
  }
}
