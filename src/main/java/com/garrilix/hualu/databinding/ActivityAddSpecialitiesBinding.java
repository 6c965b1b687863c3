/*
 * Typed binding for the activity_add_specialities layout, exposing a ShapeTextView button and an
 * EditText as final fields and holding a bindable AddSpecialitiesActivity reference. The static
 * inflate methods build the view tree from the layout, while bind wraps a tree that already
 * exists. The concrete subclass supplies the views to the constructor and implements setViewModel.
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
import com.garrilix.hualu.login.activity.AddSpecialitiesActivity;

public abstract class ActivityAddSpecialitiesBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final EditText editMajor;

  /**
   * Null until setViewModel on the subclass stores a value; getViewModel returns that value
   * unchanged.
   */
  @Bindable
  protected AddSpecialitiesActivity mViewModel;

  /**
   * Subclass-only; button and editMajor are passed already resolved, and _localFieldCount goes to
   * ViewDataBinding as given.
   */
  protected ActivityAddSpecialitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView button, EditText editMajor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editMajor = editMajor;
  }

  public abstract void setViewModel(@Nullable AddSpecialitiesActivity viewModel);

  @Nullable
  public AddSpecialitiesActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the deprecated overload, which
   * inflates activity_add_specialities and attaches it under root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAddSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSpecialitiesBinding>inflateInternal(inflater, R.layout.activity_add_specialities, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the resulting root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityAddSpecialitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSpecialitiesBinding>inflateInternal(inflater, R.layout.activity_add_specialities, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_add_specialities; the cast in the two-argument
   * form relies on the view coming from that layout.
   */
  public static ActivityAddSpecialitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSpecialitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddSpecialitiesBinding)bind(component, view, R.layout.activity_add_specialities);
  }
}
