/*
 * Binds an inflated fragment_exchange_address layout, keeping its RecyclerView and
 * SmartRefreshLayout in final fields and an ExchangeAddressFragment as the viewModel variable.
 * Every inflate and bind overload ends in the data binding library with
 * R.layout.fragment_exchange_address, the short ones adding the default component. The concrete
 * subclass maps the views, feeds them to the constructor and implements setViewModel.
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
import com.garrilix.hualu.mycenter.fragment.ExchangeAddressFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_exchange_address: a SmartRefreshLayout root around the list of exchange (prize) addresses.
 */
public abstract class FragmentExchangeAddressBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the field never changes or becomes null afterwards.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ExchangeAddressFragment mViewModel;

  protected FragmentExchangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ExchangeAddressFragment viewModel);

  @Nullable
  public ExchangeAddressFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExchangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; a null root leaves its layout_ attributes
    // unresolved.
    return ViewDataBinding.<FragmentExchangeAddressBinding>inflateInternal(inflater, R.layout.fragment_exchange_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentExchangeAddressBinding>inflateInternal(inflater, R.layout.fragment_exchange_address, null, false, component);
  }

  public static FragmentExchangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_exchange_address layout, because this layout id picks
    // the binding.
    return (FragmentExchangeAddressBinding)bind(component, view, R.layout.fragment_exchange_address);
  }
}
