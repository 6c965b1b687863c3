/*
 * Gives typed access to the views of the fragment_compilation layout and holds the
 * CompilationFragment that its bindings read. Each static factory ends in the data binding
 * library: the inflate overloads hand R.layout.fragment_compilation to inflateInternal, and the
 * bind overloads wrap a view already inflated from that layout. The overloads without a component
 * argument only add DataBindingUtil's default component. The concrete subclass supplies
 * setViewModel and the rebinding, so instances come only from these factories.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.fragment.CompilationFragment;

public abstract class FragmentCompilationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRelativeLayout shapeView;

  /**
   * Null until setViewModel in the subclass stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected CompilationFragment mViewModel;

  protected FragmentCompilationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ShapeRelativeLayout shapeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shapeView = shapeView;
  }

  public abstract void setViewModel(@Nullable CompilationFragment viewModel);

  @Nullable
  public CompilationFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and when attachToParent is true the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompilationBinding>inflateInternal(inflater, R.layout.fragment_compilation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompilationBinding>inflateInternal(inflater, R.layout.fragment_compilation, null, false, component);
  }

  @NonNull
  public static FragmentCompilationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompilationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_compilation, since the library
    // chooses the binding class from that layout id.
    return (FragmentCompilationBinding)bind(component, view, R.layout.fragment_compilation);
  }
}
