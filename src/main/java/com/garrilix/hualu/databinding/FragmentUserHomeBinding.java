/*
 * Exposes the views of the user-home fragment layout as final public fields, each assigned once by
 * the constructor from the views the binding framework found, so callers reach them without
 * findViewById. Two of them, centerContainer and homeBg, are bindings of included layouts rather
 * than plain views. The static inflate methods inflate R.layout.fragment_user_home and the bind
 * methods wrap a view already inflated from it, each ending in ViewDataBinding's inflateInternal
 * or bind.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.view.GestureDragDrawerLayout;

public abstract class FragmentUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LayoutUserHomeMiddleBinding centerContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GestureDragDrawerLayout drawerLayout;

  @NonNull
  public final LayoutUserHomeHeadBinding homeBg;

  @NonNull
  public final RelativeLayout payPassLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionTag;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout walletLayout;

  @Bindable
  protected UserHomeFragment mViewModel;

  protected FragmentUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView cacheSize, LayoutUserHomeMiddleBinding centerContainer,
      CoordinatorLayout coordinatorLayout, GestureDragDrawerLayout drawerLayout,
      LayoutUserHomeHeadBinding homeBg, RelativeLayout payPassLayout, TabLayout tabLayout,
      Toolbar toolbar, TextView version, TextView versionTag, ViewPager2 viewPager,
      RelativeLayout walletLayout) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cacheSize = cacheSize;
    this.centerContainer = centerContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.homeBg = homeBg;
    this.payPassLayout = payPassLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.version = version;
    this.versionTag = versionTag;
    this.viewPager = viewPager;
    this.walletLayout = walletLayout;
  }

  /**
   * Left abstract so the concrete binding class decides how the fragment is stored and whether a
   * rebind follows.
   */
  public abstract void setViewModel(@Nullable UserHomeFragment viewModel);

  @Nullable
  public UserHomeFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and the caller must
    // add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, null, false, component);
  }

  public static FragmentUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the framework picks the implementation that matches this view's
    // layout, then casts the result to this type.
    return (FragmentUserHomeBinding)bind(component, view, R.layout.fragment_user_home);
  }
}
