/*
 * Typed binding for the activity_add_group_user layout, exposing a RecyclerView and a
 * SmartRefreshLayout as final fields and holding a bindable AddGroupUserActivity reference. The
 * static inflate methods build the tree from the layout and bind wraps an existing one; both
 * return this abstract type, whose concrete subclass supplies the views and implements
 * setViewModel. The two view fields are assigned only in the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.AddGroupUserActivity;

public abstract class ActivityAddGroupUserBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until the concrete setViewModel stores a value; getViewModel simply returns it.
   */
  @Bindable
  protected AddGroupUserActivity mViewModel;

  /**
   * Subclass-only constructor; the views are passed already resolved, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityAddGroupUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AddGroupUserActivity viewModel);

  @Nullable
  public AddGroupUserActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and defers to the deprecated overload, which does the
   * actual inflation of activity_add_group_user.
   */
  @NonNull
  public static ActivityAddGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupUserBinding>inflateInternal(inflater, R.layout.activity_add_group_user, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root must be placed in a
   * hierarchy by the caller.
   */
  @NonNull
  public static ActivityAddGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupUserBinding>inflateInternal(inflater, R.layout.activity_add_group_user, null, false, component);
  }

  /**
   * Binds a view that was inflated from activity_add_group_user; the cast in the two-argument form
   * assumes that layout.
   */
  public static ActivityAddGroupUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddGroupUserBinding)bind(component, view, R.layout.activity_add_group_user);
  }
}
