/*
 * Declares the typed view fields and static entry points for the activity_cloud_class_room layout,
 * while the concrete subclass fills the fields and defines setViewModel. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * ViewDataBinding.bind, so a caller always gets back a binding whose view fields are already set.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that
 * take it.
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
import com.garrilix.hualu.home.activity.CloudClassRoomActivity;
import com.garrilix.hualu.stickylist.StickyHeadContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_cloud_class_room views: the watch records in a refresh layout and
 * the shc StickyHeadContainer that pins the current date header over them.
 */
public abstract class ActivityCloudClassRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer shc;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected CloudClassRoomActivity mViewModel;

  /**
   * The three views arrive already cast from the subclass's bindings array; they are assigned once
   * here and never change.
   */
  protected ActivityCloudClassRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StickyHeadContainer shc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shc = shc;
  }

  public abstract void setViewModel(@Nullable CloudClassRoomActivity viewModel);

  @Nullable
  public CloudClassRoomActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCloudClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudClassRoomBinding>inflateInternal(inflater, R.layout.activity_cloud_class_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root view gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityCloudClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudClassRoomBinding>inflateInternal(inflater, R.layout.activity_cloud_class_room, null, false, component);
  }

  public static ActivityCloudClassRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when view is the root of an inflated activity_cloud_class_room layout.
   */
  @Deprecated
  public static ActivityCloudClassRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloudClassRoomBinding)bind(component, view, R.layout.activity_cloud_class_room);
  }
}
