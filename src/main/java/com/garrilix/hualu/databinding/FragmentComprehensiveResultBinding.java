/*
 * Gives typed access to the recyclerView and the root refreshLayout of the
 * fragment_comprehensive_result layout, plus the ComprehensiveResultFragment kept as the layout
 * variable. The inflate overloads pass that layout id to the data binding library's
 * inflateInternal, and the bind overloads wrap an already inflated view of it. The forms without a
 * component argument add DataBindingUtil's default component. The subclass supplies setViewModel.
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
import com.garrilix.hualu.circles.fragment.ComprehensiveResultFragment;

public abstract class FragmentComprehensiveResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected ComprehensiveResultFragment mViewModel;

  protected FragmentComprehensiveResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ComprehensiveResultFragment viewModel);

  @Nullable
  public ComprehensiveResultFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent only supplies layout params and the caller adds the
    // returned root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentComprehensiveResultBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_result, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container until the caller
    // attaches it.
    return ViewDataBinding.<FragmentComprehensiveResultBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_result, null, false, component);
  }

  @NonNull
  public static FragmentComprehensiveResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComprehensiveResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails the cast unless the view came from fragment_comprehensive_result, which decides the
    // binding class the library returns.
    return (FragmentComprehensiveResultBinding)bind(component, view, R.layout.fragment_comprehensive_result);
  }
}
