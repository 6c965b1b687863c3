/*
 * Holds typed references to the six views of the school map layout, one of them a MapView from
 * com.amap.api.maps, plus a bindable SchoolMapActivity view model. Every inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_school_map and returns a concrete subclass. The constructor fixes the view
 * references, while the view model is replaced through setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SchoolMapActivity;

public abstract class ActivitySchoolMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView partner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout shapeView;

  @NonNull
  public final TextView title;

  /**
   * Written only through setViewModel. It is null until the first call, which getViewModel then
   * returns.
   */
  @Bindable
  protected SchoolMapActivity mViewModel;

  /**
   * Subclasses must pass the views in exactly this order, because a swap of two views of the same
   * type would go unnoticed.
   */
  protected ActivitySchoolMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locationButton, MapView map, TextView partner, RecyclerView recyclerView,
      ConstraintLayout shapeView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationButton = locationButton;
    this.map = map;
    this.partner = partner;
    this.recyclerView = recyclerView;
    this.shapeView = shapeView;
    this.title = title;
  }

  /**
   * The subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SchoolMapActivity viewModel);

  @Nullable
  public SchoolMapActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivitySchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolMapBinding>inflateInternal(inflater, R.layout.activity_school_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchoolMapBinding>inflateInternal(inflater, R.layout.activity_school_map, null, false, component);
  }

  /**
   * The cast in the delegate requires the view to have been inflated from
   * R.layout.activity_school_map.
   */
  public static ActivitySchoolMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySchoolMapBinding)bind(component, view, R.layout.activity_school_map);
  }
}
