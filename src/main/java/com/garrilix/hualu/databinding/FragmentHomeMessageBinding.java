/*
 * Holds the message-home layout's three id-bearing views (a tab strip, a title area and a pager)
 * plus a HomeMessageFragment variable. Its static inflate and bind methods create or attach the
 * binding for R.layout.fragment_home_message. A subclass supplies setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.fragment.HomeMessageFragment;

/**
 * Fields are final and set once in the constructor, so they point at the same views for the
 * binding's whole life.
 */
public abstract class FragmentHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Marked bindable so the variable can be referenced from the layout. It is read by getViewModel
   * and written by the subclass's setViewModel.
   */
  @Bindable
  protected HomeMessageFragment mViewModel;

  protected FragmentHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, RelativeLayout titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the subclass decides whether setting the variable also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HomeMessageFragment viewModel);

  @Nullable
  public HomeMessageFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. attachToRoot decides whether the inflated tree is added
    // to root or only uses root for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentHomeMessageBinding>inflateInternal(inflater, R.layout.fragment_home_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is not attached anywhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentHomeMessageBinding>inflateInternal(inflater, R.layout.fragment_home_message, null, false, component);
  }

  public static FragmentHomeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast fails if the view belongs
    // to a different layout binding.
    return (FragmentHomeMessageBinding)bind(component, view, R.layout.fragment_home_message);
  }
}
