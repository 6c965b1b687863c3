/*
 * Gives typed access to an inflated fragment_collection_dynamic layout: its RecyclerView and
 * SmartRefreshLayout are kept as final fields, and a CollectionDynamicFragment is held as the
 * viewModel variable. The four inflate overloads and two bind overloads all lead to the library's
 * factories with R.layout.fragment_collection_dynamic, the short forms adding the default
 * component. The subclass fills the fields through the constructor and supplies setViewModel.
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
import com.garrilix.hualu.mycenter.fragment.CollectionDynamicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_collection_dynamic: a SmartRefreshLayout root around the two-column grid of collected dynamics.
 */
public abstract class FragmentCollectionDynamicBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null afterwards, so callers can use it without
   * checks.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CollectionDynamicFragment mViewModel;

  protected FragmentCollectionDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CollectionDynamicFragment viewModel);

  @Nullable
  public CollectionDynamicFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectionDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; a null root leaves its layout_ attributes
    // unresolved.
    return ViewDataBinding.<FragmentCollectionDynamicBinding>inflateInternal(inflater, R.layout.fragment_collection_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentCollectionDynamicBinding>inflateInternal(inflater, R.layout.fragment_collection_dynamic, null, false, component);
  }

  public static FragmentCollectionDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_collection_dynamic layout, since this layout id selects
    // the binding.
    return (FragmentCollectionDynamicBinding)bind(component, view, R.layout.fragment_collection_dynamic);
  }
}
