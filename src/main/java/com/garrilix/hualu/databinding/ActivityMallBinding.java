/*
 * Abstract binding over activity_mall that exposes eight views as final fields and holds a
 * MallActivity as the view model. Every inflate and bind overload resolves through ViewDataBinding
 * with R.layout.activity_mall. The concrete subclass, such as ActivityMallBindingImpl, looks the
 * views up and passes them to the protected constructor, and it implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.MallActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the activity_mall views: the points and balance card, the goods types and the
 * goods list. refreshLayout refreshes the whole page; refreshLayout2 only loads more goods.
 */
public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView balanceArrowIcon;

  @NonNull
  public final TextView goldCount;

  /**
   * ActivityMallBindingImpl finds this view through its binding tag and attaches the
   * balanceShowOrHidden handler to it. It is the only field here that gets a binding.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Null until setViewModel runs. Assigning it directly would skip the dirty flag and the rebind
   * that ActivityMallBindingImpl's setViewModel performs.
   */
  @Bindable
  protected MallActivity mViewModel;

  /**
   * The parameters are in alphabetical field order, and ActivityMallBindingImpl fills them from
   * slots 5, 6, 7, 3, 8, 9, 10 and 11. Swapping two parameters of the same type would still
   * compile but would bind the wrong view.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, ImageView balanceArrowIcon, TextView goldCount, ImageView imageView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      SmartRefreshLayout refreshLayout2, RecyclerView typeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceArrowIcon = balanceArrowIcon;
    this.goldCount = goldCount;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayout2 = refreshLayout2;
    this.typeRecyclerView = typeRecyclerView;
  }

  public abstract void setViewModel(@Nullable MallActivity viewModel);

  @Nullable
  public MallActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes root's layout parameters but is not added
    // to root.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding class to build for the view.
    return (ActivityMallBinding)bind(component, view, R.layout.activity_mall);
  }
}
