/*
 * Gives typed access to the container FrameLayout of the fragment_conver layout and holds the
 * MyConversationListFragment set as the layout variable. The inflate overloads send that layout id
 * to the data binding library's inflateInternal, and the bind overloads wrap an already inflated
 * view. Those without a component argument add DataBindingUtil's default component. The root has
 * no public field here.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.MyConversationListFragment;

public abstract class FragmentConverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Null until the subclass's setViewModel stores one.
   */
  @Bindable
  protected MyConversationListFragment mViewModel;

  protected FragmentConverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable MyConversationListFragment viewModel);

  @Nullable
  public MyConversationListFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentConverBinding>inflateInternal(inflater, R.layout.fragment_conver, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentConverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConverBinding>inflateInternal(inflater, R.layout.fragment_conver, null, false, component);
  }

  @NonNull
  public static FragmentConverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_conver.
    return (FragmentConverBinding)bind(component, view, R.layout.fragment_conver);
  }
}
