/*
 * Declares the typed view holder for layout_share_class_a. Seven final fields reference the
 * layout's views. The static inflate and bind overloads hand the layout resource to
 * ViewDataBinding, which builds the concrete LayoutShareClassABindingImpl and passes the views
 * into the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.garrilix.hualu.R;

public abstract class LayoutShareClassABinding extends ViewDataBinding {
  @NonNull
  public final TextView classFormName;

  @NonNull
  public final ImageView code;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ImageView topBg;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track;
   * LayoutShareClassABindingImpl passes 0 because the layout binds no observable data.
   */
  protected LayoutShareClassABinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classFormName, ImageView code, SubsamplingScaleImageView imageView,
      LinearLayout linear, NestedScrollView scrollView, ShapeView shapeView, ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classFormName = classFormName;
    this.code = code;
    this.imageView = imageView;
    this.linear = linear;
    this.scrollView = scrollView;
    this.shapeView = shapeView;
    this.topBg = topBg;
  }

  @NonNull
  public static LayoutShareClassABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareClassABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null no parent layout
    // params are applied.
    return ViewDataBinding.<LayoutShareClassABinding>inflateInternal(inflater, R.layout.layout_share_class_a, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareClassABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareClassABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // params.
    return ViewDataBinding.<LayoutShareClassABinding>inflateInternal(inflater, R.layout.layout_share_class_a, null, false, component);
  }

  public static LayoutShareClassABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareClassABinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_share_class_a tree, and the result is cast
    // to this type.
    return (LayoutShareClassABinding)bind(component, view, R.layout.layout_share_class_a);
  }
}
