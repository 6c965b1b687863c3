/*
 * Holds typed references to the nine views of R.layout.activity_pay and a bindable PayActivity,
 * and provides static factories that inflate that layout or bind a view already built from it. The
 * factories without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the overloads that take one. The subclass implements setViewModel and passes the located
 * views into the protected constructor.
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
import com.garrilix.hualu.mall.activity.PayActivity;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomTotalAmount;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Returned by getViewModel. Only the subclass's setViewModel also marks the binding dirty, so
   * writing this field directly would leave payButton's listener as it was.
   */
  @Bindable
  protected PayActivity mViewModel;

  /**
   * The views are stored in public final fields in the same order as the parameters. A caller that
   * reorders them would put the wrong view in a field, even where the types match.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, TextView bottomTotalAmount, TextView originalPrice, TextView payAmount,
      TextView payButton, RecyclerView recyclerView, TextView text2, TextView time,
      LinearLayout timeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.bottomTotalAmount = bottomTotalAmount;
    this.originalPrice = originalPrice;
    this.payAmount = payAmount;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.text2 = text2;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  public abstract void setViewModel(@Nullable PayActivity viewModel);

  @Nullable
  public PayActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies the layout params but the view is
    // not added to it.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the returned view is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_pay layout.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
