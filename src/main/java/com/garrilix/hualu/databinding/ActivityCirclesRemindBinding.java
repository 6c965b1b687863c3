/*
 * Declares the typed binding for the circle-remind list screen: it exposes its RecyclerView and
 * SmartRefreshLayout and holds a CirclesRemindListActivity as the view model. The static inflate
 * and bind overloads all resolve against R.layout.activity_circles_remind. The overloads without a
 * component delegate to those that take one, passing the default component from DataBindingUtil.
 * The subclass supplies setViewModel and the binding logic.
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
import com.garrilix.hualu.circles.activity.CirclesRemindListActivity;

public abstract class ActivityCirclesRemindBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
  @Bindable
  protected CirclesRemindListActivity mViewModel;

  /**
   * The views arrive already resolved from the subclass's bindings array, so these fields are
   * fixed for the life of the binding.
   */
  protected ActivityCirclesRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    public abstract void setViewModel(@Nullable CirclesRemindListActivity viewModel);

    public CirclesRemindListActivity getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static ActivityCirclesRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached to any ViewGroup.
    return ViewDataBinding.<ActivityCirclesRemindBinding>inflateInternal(inflater, R.layout.activity_circles_remind, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCirclesRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCirclesRemindBinding>inflateInternal(inflater, R.layout.activity_circles_remind, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCirclesRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesRemindBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to an existing view that must come from activity_circles_remind. The cast assumes the
    // returned binding is of this type.
    return (ActivityCirclesRemindBinding)bind(bindingComponent, view, R.layout.activity_circles_remind);
  }
}
