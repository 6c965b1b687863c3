/*
 * Holds direct references to the views of the activity_confirm_order layout and a nullable
 * ConfirmOrderActivity variable, and supplies the static factories that create or look up that
 * binding. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, which hand the layout id
 * to ViewDataBinding.inflateInternal. The bind overloads follow the same path for a view that
 * already exists. Setting the variable and wiring it to views is left to the concrete subclass,
 * which must implement setViewModel and call the protected constructor with every view already
 * resolved.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.ConfirmOrderActivity;

/**
 * This class holds all {@link View}s, {@link ViewDataBinding}s and their corresponding binding
 * adapters for the layout resource {@code R.layout/activity_confirm_order}.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout addAddressLayout;

  @NonNull
  public final ConstraintLayout addressContentLayout;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ShapeConstraintLayout addressLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomTotalAmount;

  @NonNull
  public final TextView closeStoreTip;

  @NonNull
  public final TextView couponsAmount;

  @NonNull
  public final TextView couponsIcon;

  @NonNull
  public final LinearLayout couponsLayout;

  @NonNull
  public final TextView deliveryConditionPrice;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimeTitle;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ShapeEditText edit;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originalShippingFee;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView sexTag;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final ShapeTextView tag1;

  @NonNull
  public final ShapeTextView tag2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView zhankai;

  @Bindable
  protected ConfirmOrderActivity mViewModel;

  /**
   * Takes each view already located by the subclass and stores it in a final field, so the
   * references cannot be swapped after construction. _localFieldCount is handed to ViewDataBinding
   * as the number of observable fields it must track.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout addAddressLayout, ConstraintLayout addressContentLayout,
      TextView addressDetail, ShapeConstraintLayout addressLayout, TextView amount,
      LinearLayout bottom, TextView bottomTotalAmount, TextView closeStoreTip,
      TextView couponsAmount, TextView couponsIcon, LinearLayout couponsLayout,
      TextView deliveryConditionPrice, TextView deliveryTime, TextView deliveryTimeTitle,
      TextView discountAmount, TextView discountText, ShapeEditText edit, TextView goodsCount,
      View line, LinearLayout linear, TextView name, TextView originalShippingFee,
      TextView payButton, TextView phone, RecyclerView recyclerView, ShapeTextView sexTag,
      TextView shippingFee, ShapeTextView tag1, ShapeTextView tag2, TextView text, TextView text2,
      TextView title1, TextView title2, TextView title3, TextView totalAmount, TextView zhankai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressLayout = addAddressLayout;
    this.addressContentLayout = addressContentLayout;
    this.addressDetail = addressDetail;
    this.addressLayout = addressLayout;
    this.amount = amount;
    this.bottom = bottom;
    this.bottomTotalAmount = bottomTotalAmount;
    this.closeStoreTip = closeStoreTip;
    this.couponsAmount = couponsAmount;
    this.couponsIcon = couponsIcon;
    this.couponsLayout = couponsLayout;
    this.deliveryConditionPrice = deliveryConditionPrice;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeTitle = deliveryTimeTitle;
    this.discountAmount = discountAmount;
    this.discountText = discountText;
    this.edit = edit;
    this.goodsCount = goodsCount;
    this.line = line;
    this.linear = linear;
    this.name = name;
    this.originalShippingFee = originalShippingFee;
    this.payButton = payButton;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.sexTag = sexTag;
    this.shippingFee = shippingFee;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.text = text;
    this.text2 = text2;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.totalAmount = totalAmount;
    this.zhankai = zhankai;
  }

  /**
   * Implementations store the variable and schedule a rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ConfirmOrderActivity viewModel);

  @Nullable
  public ConfirmOrderActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, with the
    // process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id, so callers never choose the layout; the result is the binding
    // for the freshly inflated view tree.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's parent-dependent layout parameters are not applied
    // until the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false makes this the same as the parent-free overload above.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    // Returns a binding for a view already inflated from activity_confirm_order, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_confirm_order; the layout id is passed so
    // ViewDataBinding.bind can pick the binding for that layout.
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
