/*
 * Abstract binding for activity_like_and_collection_message. It holds the RecyclerView and
 * SmartRefreshLayout as final fields, set once by the constructor, and a bindable
 * LikeAndCollectionMessageActivity that only the subclass's setViewModel writes. The inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with this layout id.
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
import com.garrilix.hualu.rongim.activity.LikeAndCollectionMessageActivity;

/**
 * Binding for the activity_like_and_collection_message layout: the notice list in its refresh layout.
 */
public abstract class ActivityLikeAndCollectionMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view of the layout; the subclass takes it from slot 0.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected LikeAndCollectionMessageActivity mViewModel;

  /**
   * The arguments come from mapBindings slots in the subclass, recycler view first, so the order
   * must match its super call.
   */
  protected ActivityLikeAndCollectionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable LikeAndCollectionMessageActivity viewModel);

  @Nullable
  public LikeAndCollectionMessageActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLikeAndCollectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeAndCollectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeAndCollectionMessageBinding>inflateInternal(inflater, R.layout.activity_like_and_collection_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeAndCollectionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeAndCollectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityLikeAndCollectionMessageBinding>inflateInternal(inflater, R.layout.activity_like_and_collection_message, null, false, component);
  }

  public static ActivityLikeAndCollectionMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeAndCollectionMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of
    // activity_like_and_collection_message.
    return (ActivityLikeAndCollectionMessageBinding)bind(component, view, R.layout.activity_like_and_collection_message);
  }
}
