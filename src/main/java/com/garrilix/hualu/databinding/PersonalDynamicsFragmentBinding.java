/*
 * Abstract binding for personal_dynamics_fragment that exposes its RecyclerView and
 * SmartRefreshLayout as final fields and holds a bindable PersonalDynamicFragment. The static
 * inflate and bind methods all pass R.layout.personal_dynamics_fragment to ViewDataBinding's
 * factories, which build the concrete subclass. The overloads without a component use
 * DataBindingUtil's default component. Storing the view model is left to the subclass's
 * setViewModel.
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
import com.garrilix.hualu.mycenter.fragment.PersonalDynamicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for personal_dynamics_fragment: a SmartRefreshLayout root around a user's dynamics timeline.
 */
public abstract class PersonalDynamicsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dynamicRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns whatever was last set, or null
   * before any call.
   */
  @Bindable
  protected PersonalDynamicFragment mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * PersonalDynamicsFragmentBindingImpl passes 0.
   */
  protected PersonalDynamicsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dynamicRecyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRecyclerView = dynamicRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable PersonalDynamicFragment viewModel);

  @Nullable
  public PersonalDynamicFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalDynamicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to root; the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDynamicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding class is created for the inflated views.
    return ViewDataBinding.<PersonalDynamicsFragmentBinding>inflateInternal(inflater, R.layout.personal_dynamics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDynamicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDynamicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the layout's root is inflated on its own.
    return ViewDataBinding.<PersonalDynamicsFragmentBinding>inflateInternal(inflater, R.layout.personal_dynamics_fragment, null, false, component);
  }

  public static PersonalDynamicsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDynamicsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of personal_dynamics_fragment, because the layout
    // id decides the binding class that is built.
    return (PersonalDynamicsFragmentBinding)bind(component, view, R.layout.personal_dynamics_fragment);
  }
}
