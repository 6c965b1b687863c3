/*
 * Wraps an inflated fragment_collection_compilation layout in a binding that exposes its
 * RecyclerView and SmartRefreshLayout as final fields and holds a CollectionCompilationFragment as
 * the viewModel variable. Callers get an instance through the static inflate or bind methods, all
 * of which hand R.layout.fragment_collection_compilation to the data binding library. The concrete
 * subclass maps the views, passes them to the constructor and implements setViewModel.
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
import com.garrilix.hualu.mycenter.fragment.CollectionCompilationFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_collection_compilation: a SmartRefreshLayout root around the list of collected compilations.
 */
public abstract class FragmentCollectionCompilationBinding extends ViewDataBinding {
  /**
   * Final and non-null: the constructor assigns it once, so it names the same RecyclerView for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CollectionCompilationFragment mViewModel;

  protected FragmentCollectionCompilationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CollectionCompilationFragment viewModel);

  @Nullable
  public CollectionCompilationFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectionCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; with a null root its layout_
    // attributes are not applied.
    return ViewDataBinding.<FragmentCollectionCompilationBinding>inflateInternal(inflater, R.layout.fragment_collection_compilation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionCompilationBinding>inflateInternal(inflater, R.layout.fragment_collection_compilation, null, false, component);
  }

  public static FragmentCollectionCompilationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionCompilationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_collection_compilation layout, because the
    // binding is resolved by this layout id.
    return (FragmentCollectionCompilationBinding)bind(component, view, R.layout.fragment_collection_compilation);
  }
}
