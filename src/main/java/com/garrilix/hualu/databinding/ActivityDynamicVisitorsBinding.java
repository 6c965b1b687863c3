/*
 * Holds typed references to the views of the dynamic visitors layout: a SmartRefreshLayout, a
 * RecyclerView, and several image, text and layout views. It also holds the
 * DynamicVisitorsListActivity set as its view model. Instances come from the inflate overloads,
 * which create the view tree from R.layout.activity_dynamic_visitors, or from bind, which wraps an
 * existing tree. In both cases ViewDataBinding supplies the concrete subclass.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.DynamicVisitorsListActivity;

public abstract class ActivityDynamicVisitorsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ShapeTextView pvCount;

  @NonNull
  public final RelativeLayout pvCountLayout;

  @NonNull
  public final TextView pvUserCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected DynamicVisitorsListActivity mViewModel;

  /**
   * Stores each located view once in a final field. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityDynamicVisitorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, ShapeTextView pvCount, RelativeLayout pvCountLayout,
      TextView pvUserCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.pvCount = pvCount;
    this.pvCountLayout = pvCountLayout;
    this.pvUserCount = pvUserCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The concrete subclass decides how much work setting the view model triggers.
   */
  public abstract void setViewModel(@Nullable DynamicVisitorsListActivity viewModel);

  @Nullable
  public DynamicVisitorsListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDynamicVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with the same layout resource, so every binding
    // built here matches activity_dynamic_visitors.
    return ViewDataBinding.<ActivityDynamicVisitorsBinding>inflateInternal(inflater, R.layout.activity_dynamic_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, the same as the four-argument form with a
    // null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicVisitorsBinding>inflateInternal(inflater, R.layout.activity_dynamic_visitors, null, false, component);
  }

  public static ActivityDynamicVisitorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicVisitorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of R.layout.activity_dynamic_visitors.
    return (ActivityDynamicVisitorsBinding)bind(component, view, R.layout.activity_dynamic_visitors);
  }
}
