/*
 * Gives the delete-group-user screen a typed reference to its RecyclerView and a bindable slot for
 * the DeleteGroupUserActivity. Each static inflate and bind method passes the
 * activity_delete_group_user layout id to ViewDataBinding. The concrete subclass is
 * ActivityDeleteGroupUserBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.DeleteGroupUserActivity;

/**
 * Binding for the activity_delete_group_user layout: the member list to tick members to remove.
 */
public abstract class ActivityDeleteGroupUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel runs. getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected DeleteGroupUserActivity mViewModel;

  /**
   * The RecyclerView comes from the subclass's slot 1. Nothing here sets its adapter or layout
   * manager.
   */
  protected ActivityDeleteGroupUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeleteGroupUserActivity viewModel);

  @Nullable
  public DeleteGroupUserActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeleteGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteGroupUserBinding>inflateInternal(inflater, R.layout.activity_delete_group_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and must be attached by the
    // caller.
    return ViewDataBinding.<ActivityDeleteGroupUserBinding>inflateInternal(inflater, R.layout.activity_delete_group_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_delete_group_user layout.
   */
  public static ActivityDeleteGroupUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteGroupUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteGroupUserBinding)bind(component, view, R.layout.activity_delete_group_user);
  }
}
