/*
 * Gives typed access to the empty-state layout's tip text and image, with no view-model variable.
 * The static inflate overloads load R.layout.layout_empty_view through ViewDataBinding, and the
 * bind overloads wrap a view already inflated from it. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataTip;

  @NonNull
  public final ImageView imageView;

  /**
   * Receives views that the subclass has already pulled from the mapped layout, in this order.
   */
  protected LayoutEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataTip, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataTip = dataTip;
    this.imageView = imageView;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only provides layout
   * parameters.
   */
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, null, false, component);
  }

  /**
   * Expects a view inflated from layout_empty_view, since the overload below binds against that
   * layout id.
   */
  public static LayoutEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyViewBinding)bind(component, view, R.layout.layout_empty_view);
  }
}
