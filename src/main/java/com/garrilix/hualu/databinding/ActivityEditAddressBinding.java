/*
 * Holds typed references to the views of the activity_edit_address layout and a bindable
 * EditAddressActivity that acts as the layout's view model. Static factories either inflate that
 * layout or attach to an already inflated view tree. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the matching overload that takes
 * one. The subclass passes in every view through the constructor and implements setViewModel.
 * getViewModel only reads back what that method stored.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.EditAddressActivity;
import com.garrilix.hualu.view.SwitchButton;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView deleteButton;

  @NonNull
  public final ShapeEditText editAddressDetail;

  @NonNull
  public final ShapeEditText editPhone;

  @NonNull
  public final ShapeEditText recipientName;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final ShapeTextView tvArea;

  /**
   * Stays null until setViewModel stores an activity, so getViewModel can return null on a fresh
   * binding.
   */
  @Bindable
  protected EditAddressActivity mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observed fields. The view
   * arguments become final fields, so each reference is fixed for the life of the binding.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView deleteButton, ShapeEditText editAddressDetail, ShapeEditText editPhone,
      ShapeEditText recipientName, SwitchButton switchButton, TextView text, ShapeTextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editAddressDetail = editAddressDetail;
    this.editPhone = editPhone;
    this.recipientName = recipientName;
    this.switchButton = switchButton;
    this.text = text;
    this.tvArea = tvArea;
  }

  public abstract void setViewModel(@Nullable EditAddressActivity viewModel);

  @Nullable
  public EditAddressActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component on every call and delegates, so the three-argument and
    // four-argument forms inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding from this class is built from
    // activity_edit_address whatever root is passed.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere and the caller
    // must add the binding's root view itself.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view whose layout is activity_edit_address, because the lookup is
    // keyed by that layout id.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
