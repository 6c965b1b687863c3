/*
 * Typed binding for the activity_add_departments layout: it holds final references to one
 * ShapeTextView button and two EditText fields, plus a bindable AddDepartmentsActivity reference.
 * Callers get an instance from a static inflate method, which builds the view tree from the
 * layout, or from bind, which wraps a tree that already exists. The concrete subclass looks up the
 * views, passes them to the constructor and implements setViewModel. The view fields are assigned
 * once in the constructor and are never reassigned.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.AddDepartmentsActivity;

public abstract class ActivityAddDepartmentsBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final EditText editDepartment;

  @NonNull
  public final EditText editMajor;

  /**
   * Stays null until setViewModel runs on the concrete subclass; getViewModel returns whatever was
   * stored last, including null.
   */
  @Bindable
  protected AddDepartmentsActivity mViewModel;

  /**
   * Only subclasses call this; the views arrive already looked up, and _localFieldCount is passed
   * straight through to ViewDataBinding.
   */
  protected ActivityAddDepartmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView button, EditText editDepartment, EditText editMajor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editDepartment = editDepartment;
    this.editMajor = editMajor;
  }

  public abstract void setViewModel(@Nullable AddDepartmentsActivity viewModel);

  @Nullable
  public AddDepartmentsActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component; when
   * attachToRoot is true the inflated tree is added under root.
   */
  @NonNull
  public static ActivityAddDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDepartmentsBinding>inflateInternal(inflater, R.layout.activity_add_departments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the binding's root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityAddDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDepartmentsBinding>inflateInternal(inflater, R.layout.activity_add_departments, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_departments; the cast in the two-argument form
   * depends on the view coming from that layout.
   */
  public static ActivityAddDepartmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDepartmentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDepartmentsBinding)bind(component, view, R.layout.activity_add_departments);
  }
}
