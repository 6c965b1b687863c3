/*
 * Exposes the custom scan screen's rim container and four other views as final typed fields, plus
 * a bindable slot for the CustomScanActivity. The static inflate and bind methods pass the
 * activity_custom_scan layout id to ViewDataBinding. The concrete subclass,
 * ActivityCustomScanBindingImpl, fills the fields from its slot array.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.CustomScanActivity;

/**
 * Typed access to the activity_custom_scan views: the rim the scan view is added to, and the
 * back, album and flash buttons over it. The activity sets their listeners itself.
 */
public abstract class ActivityCustomScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final FrameLayout rim;

  /**
   * Stored by setViewModel and returned by getViewModel. No binding expression reads it, so
   * changing it never updates a view.
   */
  @Bindable
  protected CustomScanActivity mViewModel;

  /**
   * The views arrive already cast from the Impl's slots 1 to 5. The fields are final, so they
   * cannot be swapped after construction.
   */
  protected ActivityCustomScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, ImageView flushBtn, ImageView imgBtn, TextView lightText,
      FrameLayout rim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.lightText = lightText;
    this.rim = rim;
  }

  public abstract void setViewModel(@Nullable CustomScanActivity viewModel);

  @Nullable
  public CustomScanActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default DataBindingComponent from DataBindingUtil. The four-argument form
    // lets a caller pass its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and ready for the caller to add.
    return ViewDataBinding.<ActivityCustomScanBinding>inflateInternal(inflater, R.layout.activity_custom_scan, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_custom_scan layout.
   */
  public static ActivityCustomScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomScanBinding)bind(component, view, R.layout.activity_custom_scan);
  }
}
