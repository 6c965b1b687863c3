/*
 * Abstract binding for fragment_carefully_select. It exposes the RecyclerView and
 * SmartRefreshLayout found at inflation and a nullable CarefullySelectFragment view model, and
 * leaves setViewModel to the generated subclass. The inflate overloads create the views from
 * R.layout.fragment_carefully_select. bind attaches to views already inflated from it, and both
 * routes return the subclass through ViewDataBinding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.CarefullySelectFragment;

/**
 * Holds the views of fragment_carefully_select and a CarefullySelectFragment variable.
 */
public abstract class FragmentCarefullySelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CarefullySelectFragment mViewModel;

  /**
   * The subclass passes views already cast from its bindings array, and the count of observable
   * fields it tracks.
   */
  protected FragmentCarefullySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CarefullySelectFragment viewModel);

  @Nullable
  public CarefullySelectFragment getViewModel() {
    // Returns what the last setViewModel stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentCarefullySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefullySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentCarefullySelectBinding>inflateInternal(inflater, R.layout.fragment_carefully_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarefullySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefullySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentCarefullySelectBinding>inflateInternal(inflater, R.layout.fragment_carefully_select, null, false, component);
  }

  public static FragmentCarefullySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarefullySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_carefully_select layout, since the binding is created
    // for that layout id and cast to this type.
    return (FragmentCarefullySelectBinding)bind(component, view, R.layout.fragment_carefully_select);
  }
}
