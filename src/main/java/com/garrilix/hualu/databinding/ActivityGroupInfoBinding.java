/*
 * Declares the typed binding for the activity_group_info layout. It holds public references to six
 * views that have ids, plus a bindable GroupInfoActivity that serves as the view model. Every
 * inflate and bind factory passes this same layout resource to ViewDataBinding, using the default
 * binding component when the caller gives none. They return the concrete subclass that the data
 * binding library matches to the layout. setViewModel is abstract so that subclass can mark itself
 * dirty and schedule a rebind.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.GroupInfoActivity;
import com.garrilix.hualu.view.SwitchButton;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout moreUserLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tag;

  /**
   * Stores the last value passed to setViewModel, and getViewModel returns it unchanged; it is
   * null until a model is set.
   */
  @Bindable
  protected GroupInfoActivity mViewModel;

  /**
   * The subclass calls this with views it has already collected from the inflated tree;
   * _localFieldCount is how many observable fields it tracks.
   */
  protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottom, TextView groupName, LinearLayout moreUserLayout,
      RecyclerView recyclerView, SwitchButton switchButton, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.groupName = groupName;
    this.moreUserLayout = moreUserLayout;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tag = tag;
  }

  public abstract void setViewModel(@Nullable GroupInfoActivity viewModel);

  @Nullable
  public GroupInfoActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_group_info layout for this cast to hold.
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
  }
}
