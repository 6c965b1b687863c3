/*
 * Typed binding for the activity_add_school layout, holding a ShapeTextView button, three EditText
 * fields and a bindable AddSchoolActivity reference. An instance comes from the static inflate
 * methods, which build the view tree from the layout, or from bind, which wraps an existing tree.
 * The concrete subclass looks the views up, passes them to the constructor and implements
 * setViewModel. All four view fields are final and set only in the constructor.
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
import com.garrilix.hualu.login.activity.AddSchoolActivity;

public abstract class ActivityAddSchoolBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final EditText editDepartment;

  @NonNull
  public final EditText editMajor;

  @NonNull
  public final EditText editSchool;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns the last stored value,
   * which may be null.
   */
  @Bindable
  protected AddSchoolActivity mViewModel;

  /**
   * Called only by subclasses; the four views come already located, and _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ActivityAddSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView button, EditText editDepartment, EditText editMajor, EditText editSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editDepartment = editDepartment;
    this.editMajor = editMajor;
    this.editSchool = editSchool;
  }

  public abstract void setViewModel(@Nullable AddSchoolActivity viewModel);

  @Nullable
  public AddSchoolActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Adds DataBindingUtil's default component and forwards to the deprecated overload, which
   * inflates activity_add_school under root if attachToRoot is true.
   */
  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSchoolBinding>inflateInternal(inflater, R.layout.activity_add_school, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSchoolBinding>inflateInternal(inflater, R.layout.activity_add_school, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_school; the cast in the two-argument form
   * requires the view to come from that layout.
   */
  public static ActivityAddSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSchoolBinding)bind(component, view, R.layout.activity_add_school);
  }
}
