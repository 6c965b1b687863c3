/*
 * Declares the typed view holder for layout_user_home_head. It exposes the banner view and a
 * bindable homeBg variable of type UserHomeFragment, whose setter is left to
 * LayoutUserHomeHeadBindingImpl. The static inflate and bind overloads hand layout_user_home_head
 * to ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.view.MyBannerViewPager;

public abstract class LayoutUserHomeHeadBinding extends ViewDataBinding {
  @NonNull
  public final MyBannerViewPager banner;

  /**
   * Backing field for the homeBg variable; the subclass setter writes it and getHomeBg reads it,
   * giving null until a value is set.
   */
  @Bindable
  protected UserHomeFragment mHomeBg;

  protected LayoutUserHomeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBannerViewPager banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setHomeBg(@Nullable UserHomeFragment homeBg);

  @Nullable
  public UserHomeFragment getHomeBg() {
    return mHomeBg;
  }

  @NonNull
  public static LayoutUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only given its layout
    // params.
    return ViewDataBinding.<LayoutUserHomeHeadBinding>inflateInternal(inflater, R.layout.layout_user_home_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<LayoutUserHomeHeadBinding>inflateInternal(inflater, R.layout.layout_user_home_head, null, false, component);
  }

  public static LayoutUserHomeHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserHomeHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_user_home_head tree.
    return (LayoutUserHomeHeadBinding)bind(component, view, R.layout.layout_user_home_head);
  }
}
