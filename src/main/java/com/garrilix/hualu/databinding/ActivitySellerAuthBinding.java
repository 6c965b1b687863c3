/*
 * Declares the typed view holder for the activity_seller_auth layout: each public final field
 * points at one view of that layout, and mViewModel holds the SellerAuthActivity whose methods
 * handle clicks. The static inflate overloads build a new view hierarchy from the layout resource,
 * while the bind overloads wrap a view that already exists. The short forms fill in
 * DataBindingUtil's default component and delegate to the deprecated long forms. A subclass
 * supplies setViewModel and the view lookup, and passes every view to the protected constructor.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.SellerAuthActivity;
import com.garrilix.hualu.view.CornerLinearView;

/**
 * The fields are final and set once by the constructor, so each keeps pointing at the same view
 * object for the life of the binding.
 */
public abstract class ActivitySellerAuthBinding extends ViewDataBinding {
  @NonNull
  public final CornerLinearView authBg;

  @NonNull
  public final TextView authResultCardNo;

  @NonNull
  public final LinearLayout authResultLayout;

  @NonNull
  public final TextView authResultName;

  @NonNull
  public final ImageView authStatusImg;

  @NonNull
  public final TextView authStatusText;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView chooseProtocol;

  @NonNull
  public final EditText editCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView frontImg;

  @NonNull
  public final RoundedImageView frontResultIDCardImg;

  @NonNull
  public final ImageView handFrontImg;

  @NonNull
  public final RoundedImageView handResultFrontIDCardImg;

  @NonNull
  public final LinearLayout noAuthLayout;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final RelativeLayout upFront;

  @NonNull
  public final RelativeLayout upHandFront;

  @Bindable
  protected SellerAuthActivity mViewModel;

  /**
   * Views arrive in a fixed parameter order that a subclass must match exactly; with six TextView
   * and four LinearLayout parameters, a swapped argument still compiles but fills the wrong field.
   */
  protected ActivitySellerAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerLinearView authBg, TextView authResultCardNo, LinearLayout authResultLayout,
      TextView authResultName, ImageView authStatusImg, TextView authStatusText, LinearLayout bottom,
      ImageView chooseProtocol, EditText editCard, EditText editName, ImageView frontImg,
      RoundedImageView frontResultIDCardImg, ImageView handFrontImg,
      RoundedImageView handResultFrontIDCardImg, LinearLayout noAuthLayout,
      LinearLayout protocolLayout, TextView protocolText, TextView reasonText,
      RelativeLayout rootView, NestedScrollView scrollView, TextView submitText,
      RelativeLayout upFront, RelativeLayout upHandFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authBg = authBg;
    this.authResultCardNo = authResultCardNo;
    this.authResultLayout = authResultLayout;
    this.authResultName = authResultName;
    this.authStatusImg = authStatusImg;
    this.authStatusText = authStatusText;
    this.bottom = bottom;
    this.chooseProtocol = chooseProtocol;
    this.editCard = editCard;
    this.editName = editName;
    this.frontImg = frontImg;
    this.frontResultIDCardImg = frontResultIDCardImg;
    this.handFrontImg = handFrontImg;
    this.handResultFrontIDCardImg = handResultFrontIDCardImg;
    this.noAuthLayout = noAuthLayout;
    this.protocolLayout = protocolLayout;
    this.protocolText = protocolText;
    this.reasonText = reasonText;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.submitText = submitText;
    this.upFront = upFront;
    this.upHandFront = upHandFront;
  }

  /**
   * The subclass stores the activity, marks the binding dirty and requests a rebind, so click
   * listeners change only after executeBindings runs.
   */
  public abstract void setViewModel(@Nullable SellerAuthActivity viewModel);

  @Nullable
  public SellerAuthActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySellerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySellerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_seller_auth; root supplies the layout parameters
    // and, when attachToRoot is true, also becomes the parent of the new hierarchy.
    return ViewDataBinding.<ActivitySellerAuthBinding>inflateInternal(inflater, R.layout.activity_seller_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySellerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new hierarchy is not attached anywhere and its root
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ActivitySellerAuthBinding>inflateInternal(inflater, R.layout.activity_seller_auth, null, false, component);
  }

  public static ActivitySellerAuthBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mostly used by Data Binding internally. You probably want to use
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySellerAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_seller_auth hierarchy, because the
    // static bind picks the binding class by that layout id.
    return (ActivitySellerAuthBinding) bind(component, view, R.layout.activity_seller_auth);
  }
}
