/*
 * Declares the seven view fields and the AddCompilationActivity slot for activity_add_compilation.
 * Each inflate and bind overload goes to ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when none is given. ActivityAddCompilationBindingImpl looks
 * the views up, passes them to the protected constructor and implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_add_compilation: the name field, the strip of chosen dynamics with its count, and the grid of the user's own dynamics.
 */
public abstract class ActivityAddCompilationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView hRecyclerView;

  @NonNull
  public final SmartRefreshHorizontal hRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind so the back and done
   * clicks reach the new activity.
   */
  @Bindable
  protected AddCompilationActivity mViewModel;

  /**
   * The parameters follow alphabetical field order, so the subclass passes its slots as 4, 3, 7,
   * 6, 9, 8, 5 to match them.
   */
  protected ActivityAddCompilationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dynamicCount,
      EditText editText,
      RecyclerView hRecyclerView,
      SmartRefreshHorizontal hRefreshLayout,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicCount = dynamicCount;
    this.editText = editText;
    this.hRecyclerView = hRecyclerView;
    this.hRefreshLayout = hRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  public abstract void setViewModel(@Nullable AddCompilationActivity viewModel);

  @Nullable
  public AddCompilationActivity getViewModel() {
    // Returns null until setViewModel is called with an activity, and again after it is called
    // with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityAddCompilationBinding>inflateInternal(inflater, R.layout.activity_add_compilation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent's layout parameters.
    return ViewDataBinding.<ActivityAddCompilationBinding>inflateInternal(inflater, R.layout.activity_add_compilation, null, false, component);
  }

  public static ActivityAddCompilationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCompilationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_add_compilation.
    return (ActivityAddCompilationBinding)bind(component, view, R.layout.activity_add_compilation);
  }
}
