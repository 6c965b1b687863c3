/*
 * Holds the RecyclerView and SmartRefreshLayout of activity_integral_exchange_order, plus the
 * IntegralExchangeOrderActivity object that the layout's expressions can read. The static inflate
 * and bind overloads all end in ViewDataBinding with this layout id. The subclass instance that
 * comes back fills the two view fields and implements setViewModel. Fields are assigned once in
 * the constructor, so code that sets an adapter or refresh listeners on them works against the
 * same views for the binding's lifetime.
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
import com.garrilix.hualu.home.activity.IntegralExchangeOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_integral_exchange_order views: the paged list of exchange orders
 * in its refresh layout.
 */
public abstract class ActivityIntegralExchangeOrderBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. An adapter and layout manager have to be set on it
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Final and set once in the constructor. It wraps the list and supplies its pull gestures.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass's setViewModel stores this field and schedules a rebind. Assigning the field
   * directly skips that rebind.
   */
  @Bindable
  protected IntegralExchangeOrderActivity mViewModel;

  protected ActivityIntegralExchangeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable IntegralExchangeOrderActivity viewModel);

  @Nullable
  public IntegralExchangeOrderActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntegralExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ActivityIntegralExchangeOrderBinding>inflateInternal(inflater, R.layout.activity_integral_exchange_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result is typically passed to
    // setContentView or added to a container.
    return ViewDataBinding.<ActivityIntegralExchangeOrderBinding>inflateInternal(inflater, R.layout.activity_integral_exchange_order, null, false, component);
  }

  public static ActivityIntegralExchangeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralExchangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout. The general ViewDataBinding result
    // is cast to this type.
    return (ActivityIntegralExchangeOrderBinding)bind(component, view, R.layout.activity_integral_exchange_order);
  }
}
