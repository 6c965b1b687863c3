/*
 * Holds typed handles for the goods-search layout, plus the SearchGoodsHistoryActivity bound as
 * the searchHistory variable. The handles are two RecyclerViews for history and hot items, a top
 * LinearLayout and a ConstraintLayout. Static inflate overloads load R.layout.layout_search_goods
 * via ViewDataBinding and cast to this type, and the bind overloads wrap an already inflated view.
 * The non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity;

public abstract class LayoutSearchGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout view;

  @Bindable
  protected SearchGoodsHistoryActivity mSearchHistory;

  /**
   * The subclass supplies views already extracted from its mapped layout, in this order.
   */
  protected LayoutSearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecyclerView, RecyclerView hotRecyclerView, LinearLayout topLayout,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecyclerView = historyRecyclerView;
    this.hotRecyclerView = hotRecyclerView;
    this.topLayout = topLayout;
    this.view = view;
  }

  public abstract void setSearchHistory(@Nullable SearchGoodsHistoryActivity searchHistory);

  @Nullable
  public SearchGoodsHistoryActivity getSearchHistory() {
    return mSearchHistory;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
   * added to it.
   */
  @NonNull
  public static LayoutSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchGoodsBinding>inflateInternal(inflater, R.layout.layout_search_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static LayoutSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchGoodsBinding>inflateInternal(inflater, R.layout.layout_search_goods, null, false, component);
  }

  /**
   * Expects a view inflated from layout_search_goods, since the overload below binds against that
   * layout id.
   */
  public static LayoutSearchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchGoodsBinding)bind(component, view, R.layout.layout_search_goods);
  }
}
