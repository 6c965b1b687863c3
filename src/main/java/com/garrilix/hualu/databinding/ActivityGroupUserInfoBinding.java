/*
 * Declares the typed binding for the activity_group_user_info layout. It exposes an avatar image
 * view and a name text view and holds a bindable GroupUserDetailActivity as its view model. The
 * inflate and bind factories pass that layout resource to ViewDataBinding, supplying the default
 * binding component when none is given. They return the concrete subclass that the library matches
 * to the layout. setViewModel stays abstract so that subclass can flag a rebind.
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

import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.GroupUserDetailActivity;

public abstract class ActivityGroupUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final TextView name;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected GroupUserDetailActivity mViewModel;

  /**
   * The subclass calls this with headImg and name already taken from the inflated tree.
   */
  protected ActivityGroupUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView headImg, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable GroupUserDetailActivity viewModel);

  @Nullable
  public GroupUserDetailActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupUserInfoBinding>inflateInternal(inflater, R.layout.activity_group_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no container layout params.
    return ViewDataBinding.<ActivityGroupUserInfoBinding>inflateInternal(inflater, R.layout.activity_group_user_info, null, false, component);
  }

  public static ActivityGroupUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_group_user_info layout for this cast to hold.
    return (ActivityGroupUserInfoBinding)bind(component, view, R.layout.activity_group_user_info);
  }
}
