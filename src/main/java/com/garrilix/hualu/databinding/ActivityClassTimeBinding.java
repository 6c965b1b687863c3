/*
 * Exposes typed references to five views of the activity_class_time layout, among them a
 * RecyclerView, a SmartRefreshLayout and a ShapeLinearLayout, plus a bindable
 * ClassTimeListActivity view model. All static inflate and bind variants end in ViewDataBinding,
 * which builds the concrete subclass and passes the located views into the protected constructor.
 * setViewModel is left abstract for that subclass to implement.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.ClassTimeListActivity;

public abstract class ActivityClassTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout shapeView;

  @NonNull
  public final ImageView view;

  /**
   * getViewModel returns this field as is, so it is null until an implementation's setViewModel
   * stores a model.
   */
  @Bindable
  protected ClassTimeListActivity mViewModel;

  /**
   * The fields are final and assigned once here from views the subclass has already located.
   */
  protected ActivityClassTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ShapeLinearLayout shapeView, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shapeView = shapeView;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ClassTimeListActivity viewModel);

  @Nullable
  public ClassTimeListActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent supplies only layout parameters. The default component
   * comes from DataBindingUtil.
   */
  @NonNull
  public static ActivityClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassTimeBinding>inflateInternal(inflater, R.layout.activity_class_time, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view is returned detached.
   */
  @NonNull
  public static ActivityClassTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassTimeBinding>inflateInternal(inflater, R.layout.activity_class_time, null, false, component);
  }

  public static ActivityClassTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_class_time.
   */
  @Deprecated
  public static ActivityClassTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassTimeBinding)bind(component, view, R.layout.activity_class_time);
  }
}
