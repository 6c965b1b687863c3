/*
 * Exposes the views of the activity_cartoon_browse_history layout, a RecyclerView, a
 * SmartRefreshLayout and a StickyHeadContainer, and holds an optional CartoonBrowseHistoryActivity
 * view model. The inflate and bind factories pass R.layout.activity_cartoon_browse_history to the
 * data-binding library and return the subclass it builds. The view fields are fixed at
 * construction, and only mViewModel changes afterwards.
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
import com.garrilix.hualu.home.activity.CartoonBrowseHistoryActivity;
import com.garrilix.hualu.stickylist.StickyHeadContainer;

public abstract class ActivityCartoonBrowseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer shc;

  /**
   * Set by setViewModel and returned by getViewModel; the subclass's binding pass does not read
   * it.
   */
  @Bindable
  protected CartoonBrowseHistoryActivity mViewModel;

  /**
   * A subclass passes the three views from its bindings array in this order: recyclerView,
   * refreshLayout, then shc.
   */
  protected ActivityCartoonBrowseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StickyHeadContainer shc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shc = shc;
  }

  public abstract void setViewModel(@Nullable CartoonBrowseHistoryActivity viewModel);

  @Nullable
  public CartoonBrowseHistoryActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCartoonBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartoonBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding the
    // library builds for this layout id.
    return ViewDataBinding.<ActivityCartoonBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_cartoon_browse_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartoonBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartoonBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller is responsible for adding the
    // root to a view hierarchy.
    return ViewDataBinding.<ActivityCartoonBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_cartoon_browse_history, null, false, component);
  }

  public static ActivityCartoonBrowseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartoonBrowseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's bind result for this layout id; the view should be the root of an
    // inflated activity_cartoon_browse_history layout.
    return (ActivityCartoonBrowseHistoryBinding)bind(component, view, R.layout.activity_cartoon_browse_history);
  }
}
