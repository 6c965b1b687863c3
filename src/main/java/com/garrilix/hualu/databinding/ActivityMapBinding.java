/*
 * Wraps the activity_map layout in a typed object that keeps the inflated MapView and a bindable
 * MapActivity reference. Callers either inflate the layout through an inflate overload or attach
 * to an already inflated view with bind. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass
 * R.layout.activity_map to ViewDataBinding.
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

import com.amap.api.maps.MapView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.MapActivity;

/**
 * Typed access to the activity_map views: the AMap map view under a back button that calls
 * MapActivity.onBack.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView map;

  @Bindable
  protected MapActivity mViewModel;

  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
  }

  /**
   * Subclasses define what storing the activity does; getViewModel returns whatever they last put
   * in mViewModel, or null before any such call.
   */
  public abstract void setViewModel(@Nullable MapActivity viewModel);

  @Nullable
  public MapActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place
    // itself.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_map.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
