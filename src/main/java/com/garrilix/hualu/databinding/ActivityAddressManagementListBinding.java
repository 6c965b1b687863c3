/*
 * Declares the typed view handles and view-model slot for the address-management layout, plus
 * static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component. It then delegates to the
 * deprecated overload, which calls into ViewDataBinding with
 * R.layout.activity_address_management_list. Subclasses supply setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.AddressManagementListActivity;

public abstract class ActivityAddressManagementListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected AddressManagementListActivity mViewModel;

  /**
   * The three views arrive already resolved from the layout; the local field count says how many
   * observable fields the subclass tracks.
   */
  protected ActivityAddressManagementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, LinearLayout topLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AddressManagementListActivity viewModel);

  @Nullable
  public AddressManagementListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddressManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets the caller decide whether the inflated tree is added to
    // root or root only supplies its layout parameters.
    return ViewDataBinding.<ActivityAddressManagementListBinding>inflateInternal(inflater, R.layout.activity_address_management_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes a null parent and attachToRoot false, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ActivityAddressManagementListBinding>inflateInternal(inflater, R.layout.activity_address_management_list, null, false, component);
  }

  public static ActivityAddressManagementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManagementListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddressManagementListBinding)bind(component, view, R.layout.activity_address_management_list);
  }
}
