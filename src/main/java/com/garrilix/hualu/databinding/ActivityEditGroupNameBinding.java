/*
 * Holds references to the name input and a counter-style TextView in the activity_edit_group_name
 * layout, plus a bindable EditGroupNameActivity view model. Static inflate and bind factories
 * create or attach the binding. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the overloads that take one.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.EditGroupNameActivity;

public abstract class ActivityEditGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView textNum;

  /**
   * Null until setViewModel, which subclasses implement, stores an activity.
   */
  @Bindable
  protected EditGroupNameActivity mViewModel;

  /**
   * Both views are stored as final fields, so they stay fixed for the life of the binding.
   */
  protected ActivityEditGroupNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editName, TextView textNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.textNum = textNum;
  }

  public abstract void setViewModel(@Nullable EditGroupNameActivity viewModel);

  @Nullable
  public EditGroupNameActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, keeping both inflate forms equivalent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGroupNameBinding>inflateInternal(inflater, R.layout.activity_edit_group_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityEditGroupNameBinding>inflateInternal(inflater, R.layout.activity_edit_group_name, null, false, component);
  }

  public static ActivityEditGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_edit_group_name, since the lookup is keyed by
    // that layout id.
    return (ActivityEditGroupNameBinding)bind(component, view, R.layout.activity_edit_group_name);
  }
}
