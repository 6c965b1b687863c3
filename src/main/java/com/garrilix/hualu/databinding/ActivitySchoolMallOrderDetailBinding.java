/*
 * Holds typed references to the order detail views that screen code reads or changes, plus a
 * bindable SchoolMallOrderDetailActivity used as the view model. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_school_mall_order_detail, so callers get back a concrete subclass and never
 * construct this type directly. The constructor fixes the view references once. The view model can
 * be swapped at any time through setViewModel, whose subclass implementation marks the binding
 * dirty so the click handlers are rewired on the next pass.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;

/**
 * Abstract because the subclass decides how views are found in the inflated tree and how a view
 * model change schedules a rebind; this type only exposes the results.
 */
public abstract class ActivitySchoolMallOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null. The constructor receives every view already
   * resolved from the inflated layout, so they can be used without checks once inflate or bind has
   * returned.
   */
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView consigneeTitle;

  @NonNull
  public final TextView couponsAmount;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView createTimeTitle;

  @NonNull
  public final TextView deliveryConditionPrice;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView discountsAmount;

  @NonNull
  public final TextView goodsCount;

  /**
   * The click listeners on linear and linear1 to linear3 come from the view model, so a listener
   * set on them directly is replaced whenever the view model is set again or the bindings are
   * invalidated.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNoTitle;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView originalShippingFee;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payType;

  @NonNull
  public final ImageView payTypeIcon;

  @NonNull
  public final TextView payTypeTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView pickUpCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView shippingFee;

  /**
   * tag1 and tag2 are ShapeTextView from the com.hjq.shape library, not plain TextView, so the
   * layout must declare that widget at those positions or the cast in the subclass constructor
   * fails.
   */
  @NonNull
  public final ShapeTextView tag1;

  @NonNull
  public final ShapeTextView tag2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView zhankai;

  @Bindable
  protected SchoolMallOrderDetailActivity mViewModel;

  /**
   * Passes the component, root and count of observed local fields to ViewDataBinding, then stores
   * each resolved view. The subclass must pass arguments in exactly this order, because two views
   * of the same type would be swapped silently if they were transposed.
   */
  protected ActivitySchoolMallOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressDetail, TextView addressTitle, TextView amount,
      TextView button1, TextView button2, TextView button3, LinearLayout codeLayout,
      TextView consigneeTitle, TextView couponsAmount, TextView createTime,
      TextView createTimeTitle, TextView deliveryConditionPrice, TextView deliveryTime,
      TextView deliveryTitle, TextView discountsAmount, TextView goodsCount, LinearLayout linear,
      LinearLayout linear1, LinearLayout linear2, LinearLayout linear3, TextView mark,
      TextView orderNo, TextView orderNoTitle, TextView orderStatusText,
      TextView originalShippingFee, TextView payAmount, TextView payType, ImageView payTypeIcon,
      TextView payTypeTitle, TextView phone, TextView phoneTitle, TextView pickUpCode,
      RecyclerView recyclerView, TextView remarkTitle, TextView sex, TextView shippingFee,
      ShapeTextView tag1, ShapeTextView tag2, TextView text, TextView time, TextView timeTitle,
      TextView title1, TextView title2, TextView title3, TextView title4, TextView title5,
      TextView title6, TextView zhankai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.amount = amount;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.codeLayout = codeLayout;
    this.consigneeTitle = consigneeTitle;
    this.couponsAmount = couponsAmount;
    this.createTime = createTime;
    this.createTimeTitle = createTimeTitle;
    this.deliveryConditionPrice = deliveryConditionPrice;
    this.deliveryTime = deliveryTime;
    this.deliveryTitle = deliveryTitle;
    this.discountsAmount = discountsAmount;
    this.goodsCount = goodsCount;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.mark = mark;
    this.orderNo = orderNo;
    this.orderNoTitle = orderNoTitle;
    this.orderStatusText = orderStatusText;
    this.originalShippingFee = originalShippingFee;
    this.payAmount = payAmount;
    this.payType = payType;
    this.payTypeIcon = payTypeIcon;
    this.payTypeTitle = payTypeTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.pickUpCode = pickUpCode;
    this.recyclerView = recyclerView;
    this.remarkTitle = remarkTitle;
    this.sex = sex;
    this.shippingFee = shippingFee;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.text = text;
    this.time = time;
    this.timeTitle = timeTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.zhankai = zhankai;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind, so the listeners follow
   * the new view model on the next pass.
   */
  public abstract void setViewModel(@Nullable SchoolMallOrderDetailActivity viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null before the first call.
   */
  @Nullable
  public SchoolMallOrderDetailActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySchoolMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolMallOrderDetailBinding>inflateInternal(inflater, R.layout.activity_school_mall_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ActivitySchoolMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolMallOrderDetailBinding>inflateInternal(inflater, R.layout.activity_school_mall_order_detail, null, false, component);
  }

  /**
   * The cast in the delegate relies on the view having been inflated from
   * R.layout.activity_school_mall_order_detail.
   */
  public static ActivitySchoolMallOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolMallOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySchoolMallOrderDetailBinding)bind(component, view, R.layout.activity_school_mall_order_detail);
  }
}
