/*
 * Holds typed references to the views of the activity_edit_class layout and a bindable
 * EditClassActivity that serves as its view model. Static factories inflate that layout or attach
 * to an existing view tree. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to those that take one, which pass the fixed layout id on. The subclass
 * supplies all twenty-one views through the constructor and implements setViewModel; getViewModel
 * reads back the field that setViewModel fills.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.EditClassActivity;

public abstract class ActivityEditClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editClassName;

  @NonNull
  public final EditText editMark;

  @NonNull
  public final EditText editTeacherName;

  /**
   * Typed as a plain View, so callers can change only generic properties on it, such as
   * visibility, without casting.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nodeNum;

  @NonNull
  public final LinearLayout popView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 0 of the bindings array, which holds the layout's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvClassTime;

  /**
   * An ImageView field named view; it is unrelated to the View argument that bind takes.
   */
  @NonNull
  public final ImageView view;

  /**
   * Null until setViewModel runs, so callers of getViewModel must handle null.
   */
  @Bindable
  protected EditClassActivity mViewModel;

  /**
   * The constructor's parameter order must match the order the subclass casts its bindings slots
   * in; swapping two same-typed views, such as two EditTexts, would compile but silently mix up
   * the fields.
   */
  protected ActivityEditClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, ConstraintLayout content, EditText editAddress, EditText editClassName,
      EditText editMark, EditText editTeacherName, View emptyView, View line, TextView nodeNum,
      LinearLayout popView, RecyclerView recyclerView, ConstraintLayout rootView,
      NestedScrollView scrollView, TextView title, ConstraintLayout titleLayout, TextView tv1,
      TextView tv2, TextView tv4, TextView tv5, TextView tvClassTime, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.content = content;
    this.editAddress = editAddress;
    this.editClassName = editClassName;
    this.editMark = editMark;
    this.editTeacherName = editTeacherName;
    this.emptyView = emptyView;
    this.line = line;
    this.nodeNum = nodeNum;
    this.popView = popView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvClassTime = tvClassTime;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable EditClassActivity viewModel);

  @Nullable
  public EditClassActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so both paths inflate activity_edit_class
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditClassBinding>inflateInternal(inflater, R.layout.activity_edit_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the binding's
    // root view.
    return ViewDataBinding.<ActivityEditClassBinding>inflateInternal(inflater, R.layout.activity_edit_class, null, false, component);
  }

  public static ActivityEditClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_edit_class, because the lookup is
    // keyed by that layout id.
    return (ActivityEditClassBinding)bind(component, view, R.layout.activity_edit_class);
  }
}
