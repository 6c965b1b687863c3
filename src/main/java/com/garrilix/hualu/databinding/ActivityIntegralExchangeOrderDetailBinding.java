/*
 * Abstract binding for layout activity_integral_exchange_order_detail. Its four inflate and two
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binding of activity_integral_exchange_order_detail, which the mapper names. No screen inflates it
 * yet: it has no views with ids and no variables.
 */
public abstract class ActivityIntegralExchangeOrderDetailBinding extends ViewDataBinding {
  /**
   * The subclass passes the number of fields it observes; the Impl passes 0.
   */
  protected ActivityIntegralExchangeOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityIntegralExchangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralExchangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityIntegralExchangeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_integral_exchange_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralExchangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralExchangeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ActivityIntegralExchangeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_integral_exchange_order_detail, null, false, component);
  }

  public static ActivityIntegralExchangeOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralExchangeOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build. The cast assumes view is the root of this
    // layout.
    return (ActivityIntegralExchangeOrderDetailBinding)bind(component, view, R.layout.activity_integral_exchange_order_detail);
  }
}
