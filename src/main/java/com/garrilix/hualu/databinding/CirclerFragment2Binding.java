/*
 * Abstract binding base for circler_fragment2. It holds the publish icon and its RelativeLayout,
 * the scan icon, a TabLayout, a ViewPager2 and a bindable CirclesFragment2. A subclass locates the
 * views, passes them to the constructor and implements setViewModel. Static inflate overloads go
 * through ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a root
 * view already inflated from it. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.CirclesFragment2;

/**
 * Holds the views of circler_fragment2: the tab bar and pager of the circles tab, the scan and
 * search icons and the publish button. The CirclesFragment2 variable supplies the click handlers.
 */
public abstract class CirclerFragment2Binding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor.
   */
  @NonNull
  public final ImageView releaseIcon;

  @NonNull
  public final RelativeLayout releaseLayout;

  @NonNull
  public final ImageView scanView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected CirclesFragment2 mViewModel;

  /**
   * releaseIcon and scanView are both ImageView, so passing them in swapped order would still
   * compile and silently swap the fields.
   */
  protected CirclerFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView releaseIcon, RelativeLayout releaseLayout, ImageView scanView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.releaseIcon = releaseIcon;
    this.releaseLayout = releaseLayout;
    this.scanView = scanView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the implementing class decides how a new value reaches the views.
   */
  public abstract void setViewModel(@Nullable CirclesFragment2 viewModel);

  @Nullable
  public CirclesFragment2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CirclerFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CirclerFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<CirclerFragment2Binding>inflateInternal(inflater, R.layout.circler_fragment2, root, attachToRoot, component);
  }

  @NonNull
  public static CirclerFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CirclerFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must attach the returned root view.
    return ViewDataBinding.<CirclerFragment2Binding>inflateInternal(inflater, R.layout.circler_fragment2, null, false, component);
  }

  public static CirclerFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CirclerFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for R.layout.circler_fragment2; view should be that layout's
    // root.
    return (CirclerFragment2Binding)bind(component, view, R.layout.circler_fragment2);
  }
}
