/*
 * Gives typed, final-field access to seventeen views of the activity_compilation_dynamic_list
 * layout, among them text controls, an image, a scroll view and a list inside a refresh layout. It
 * also carries a CompilationDynamicListActivity as the bound model, whose click handlers the
 * concrete subclass attaches to the share, collection, edit and delete text views and to an
 * unexposed image. Every inflate and bind entry point ends in the ViewDataBinding library, which
 * builds the concrete subclass for this layout and returns it as this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;

public abstract class ActivityCompilationDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout bottom;

  @NonNull
  public final TextView collectionLayout;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final TextView compilationCount;

  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final TextView editLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shareLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View view;

  /**
   * Null until setViewModel runs; while it is null the subclass leaves the clickable views without
   * listeners.
   */
  @Bindable
  protected CompilationDynamicListActivity mViewModel;

  /**
   * Arguments arrive in the exact order the subclass passes them, and many share the TextView
   * type, so swapping two would still compile but point a field at the wrong view.
   */
  protected ActivityCompilationDynamicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout bottom, TextView collectionLayout,
      TextView collectionName, TextView compilationCount, TextView deleteLayout,
      TextView dynamicCount, TextView editLayout, ImageView imageView, TextView likeNum,
      LinearLayout linear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, TextView shareLayout, TextView title,
      ConstraintLayout topLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.collectionLayout = collectionLayout;
    this.collectionName = collectionName;
    this.compilationCount = compilationCount;
    this.deleteLayout = deleteLayout;
    this.dynamicCount = dynamicCount;
    this.editLayout = editLayout;
    this.imageView = imageView;
    this.likeNum = likeNum;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shareLayout = shareLayout;
    this.title = title;
    this.topLayout = topLayout;
    this.view = view;
  }

  /**
   * The subclass also marks the bindings dirty here, so the click listeners are rebuilt on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable CompilationDynamicListActivity viewModel);

  @Nullable
  public CompilationDynamicListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompilationDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompilationDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly, with no cast at
    // the call site.
    return ViewDataBinding.<ActivityCompilationDynamicListBinding>inflateInternal(inflater, R.layout.activity_compilation_dynamic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompilationDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompilationDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attach, so the returned root has no container layout
    // params.
    return ViewDataBinding.<ActivityCompilationDynamicListBinding>inflateInternal(inflater, R.layout.activity_compilation_dynamic_list, null, false, component);
  }

  public static ActivityCompilationDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompilationDynamicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; a view from another layout
    // maps to a different binding class.
    return (ActivityCompilationDynamicListBinding)bind(component, view, R.layout.activity_compilation_dynamic_list);
  }
}
