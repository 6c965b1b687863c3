/*
 * Declares the typed binding for the fragment_school_mall_address layout: a refresh container, the
 * list inside it, and a bindable viewModel slot of the fragment type. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout id. The forms
 * without a component fill in DataBindingUtil.getDefaultComponent() and then delegate to the
 * deprecated forms that take one.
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
import com.garrilix.hualu.mycenter.fragment.SchoolMallAddressFragment;

public abstract class FragmentSchoolMallAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds whatever was last passed to setViewModel, and getViewModel returns it unchanged, so it
   * stays null until the first call.
   */
  @Bindable
  protected SchoolMallAddressFragment mViewModel;

  /**
   * The view arguments are positional, but recyclerView and refreshLayout have different types, so
   * swapping them fails to compile.
   */
  protected FragmentSchoolMallAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable SchoolMallAddressFragment viewModel);

  @Nullable
  public SchoolMallAddressFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, yet the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<FragmentSchoolMallAddressBinding>inflateInternal(inflater, R.layout.fragment_school_mall_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolMallAddressBinding>inflateInternal(inflater, R.layout.fragment_school_mall_address, null, false, component);
  }

  @NonNull
  public static FragmentSchoolMallAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolMallAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of an inflated fragment_school_mall_address
    // layout.
    return (FragmentSchoolMallAddressBinding)bind(component, view, R.layout.fragment_school_mall_address);
  }
}
