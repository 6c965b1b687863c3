/*
 * Holds the two views of the fragment_collection_articles layout, a RecyclerView and a
 * SmartRefreshLayout, as typed final fields, and builds the binding through static factories. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads in ViewDataBinding.bind. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills both fields through the protected
 * constructor and implements setViewModel, which getViewModel reads back.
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
import com.garrilix.hualu.mycenter.fragment.CollectionArticlesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_collection_articles: a SmartRefreshLayout root around the list of collected articles.
 */
public abstract class FragmentCollectionArticlesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CollectionArticlesFragment mViewModel;

  /**
   * The subclass passes slot 1 first and the root, slot 0, second, so parameter order here does
   * not follow slot order.
   */
  protected FragmentCollectionArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable CollectionArticlesFragment viewModel);

  @Nullable
  public CollectionArticlesFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectionArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionArticlesBinding>inflateInternal(inflater, R.layout.fragment_collection_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached for the caller to attach.
    return ViewDataBinding.<FragmentCollectionArticlesBinding>inflateInternal(inflater, R.layout.fragment_collection_articles, null, false, component);
  }

  public static FragmentCollectionArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectionArticlesBinding)bind(component, view, R.layout.fragment_collection_articles);
  }
}
