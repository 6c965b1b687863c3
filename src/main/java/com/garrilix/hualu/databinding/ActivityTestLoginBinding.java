/*
 * Declares the binding for the activity_test_login layout, with a single bindable LoginActivity
 * slot that a concrete subclass fills through setLogin. Callers get an instance by inflating the
 * layout through the static inflate overloads, or by wrapping an already inflated view through
 * bind. Each overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent().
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

import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.LoginActivity;

public abstract class ActivityTestLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginActivity mLogin;

  protected ActivityTestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLogin(@Nullable LoginActivity login);

  @Nullable
  public LoginActivity getLogin() {
    return mLogin;
  }

  @NonNull
  public static ActivityTestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new root view is added to root is decided by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_test_login and returns the binding built for that layout,
    // cast to this type.
    return ViewDataBinding.<ActivityTestLoginBinding>inflateInternal(inflater, R.layout.activity_test_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the attach flag false, so the returned root view has no parent yet.
    return ViewDataBinding.<ActivityTestLoginBinding>inflateInternal(inflater, R.layout.activity_test_login, null, false, component);
  }

  public static ActivityTestLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the view must already be the root of an activity_test_login
    // layout for this cast to hold.
    return (ActivityTestLoginBinding)bind(component, view, R.layout.activity_test_login);
  }
}
