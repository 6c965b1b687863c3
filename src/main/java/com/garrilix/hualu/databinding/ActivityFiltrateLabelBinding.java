/*
 * Declares the single RecyclerView handle and the CirclesFiltrateLabelActivity variable for layout
 * activity_filtrate_label, along with static inflate and bind factories. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and ViewDataBinding builds the concrete
 * subclass that sets recyclerView and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CirclesFiltrateLabelActivity;

/**
 * Holds the views of activity_filtrate_label: the list of circle labels.
 */
public abstract class ActivityFiltrateLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setViewModel writes this field; it is null until then.
   */
  @Bindable
  protected CirclesFiltrateLabelActivity mViewModel;

  protected ActivityFiltrateLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * In ActivityFiltrateLabelBindingImpl this only stores the value, so calling it changes no view.
   */
  public abstract void setViewModel(@Nullable CirclesFiltrateLabelActivity viewModel);

  @Nullable
  public CirclesFiltrateLabelActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFiltrateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; with a null root the layout params of the
    // XML root are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltrateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiltrateLabelBinding>inflateInternal(inflater, R.layout.activity_filtrate_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltrateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltrateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityFiltrateLabelBinding>inflateInternal(inflater, R.layout.activity_filtrate_label, null, false, component);
  }

  public static ActivityFiltrateLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiltrateLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_filtrate_label layout.
    return (ActivityFiltrateLabelBinding)bind(component, view, R.layout.activity_filtrate_label);
  }
}
