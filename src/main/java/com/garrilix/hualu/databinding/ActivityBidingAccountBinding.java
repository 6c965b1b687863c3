/*
 * Declares the typed view holder for the activity_biding_account layout: two final EditText fields
 * taken from the inflated tree and a BidingAccountActivity variable that a subclass must set
 * through setViewModel. The static inflate and bind overloads all end in inflateInternal or bind
 * with this layout's id, and a subclass fills the view fields through the protected constructor.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.BidingAccountActivity;

/**
 * Binding for activity_biding_account: the real-name and account fields, plus a BidingAccountActivity variable.
 */
public abstract class ActivityBidingAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editName;

  /**
   * getViewModel returns this field as stored; it stays null until a subclass assigns it in
   * setViewModel.
   */
  @Bindable
  protected BidingAccountActivity mViewModel;

  protected ActivityBidingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAccount,
      EditText editName) {
    // The count of observable local fields goes on to ViewDataBinding; the views are not looked up
    // here but arrive already found.
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editName = editName;
  }

  public abstract void setViewModel(@Nullable BidingAccountActivity viewModel);

  @Nullable
  public BidingAccountActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBidingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, so they behave like
    // the deprecated variants given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBidingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBidingAccountBinding>inflateInternal(inflater, R.layout.activity_biding_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBidingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBidingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached (root null, attachToRoot false), so the
    // caller must add the returned root to a view tree.
    return ViewDataBinding.<ActivityBidingAccountBinding>inflateInternal(inflater, R.layout.activity_biding_account, null, false, component);
  }

  public static ActivityBidingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBidingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException only if the binding returned for this layout id is of
    // another class.
    return (ActivityBidingAccountBinding)bind(component, view, R.layout.activity_biding_account);
  }
}
