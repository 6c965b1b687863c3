/*
 * Declares typed references to the main screen's views and the bindable MainActivity view model,
 * leaving setViewModel to a subclass. The views are a bar of tab layouts with their icons, a
 * message count text, a release button and a ViewPager2. The constructor only stores views handed
 * in by that subclass. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_main. When no component is passed,
 * DataBindingUtil's default component is used, and the result is cast to this type.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final ImageView circlerImg;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final ImageView peripherImg;

  @NonNull
  public final ImageView releaseButton;

  @NonNull
  public final LinearLayout tabCenter;

  @NonNull
  public final LinearLayout tabCircler;

  @NonNull
  public final LinearLayout tabMall;

  @NonNull
  public final LinearLayout tabMessage;

  @NonNull
  public final LinearLayout tabPeripher;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MainActivity mViewModel;

  /**
   * The subclass supplies each view from its mapped bindings array; _localFieldCount goes to the
   * base class unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ImageView centerImg, ImageView circlerImg, ImageView messageImg,
      TextView messageNum, ImageView peripherImg, ImageView releaseButton, LinearLayout tabCenter,
      LinearLayout tabCircler, LinearLayout tabMall, LinearLayout tabMessage,
      LinearLayout tabPeripher, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.centerImg = centerImg;
    this.circlerImg = circlerImg;
    this.messageImg = messageImg;
    this.messageNum = messageNum;
    this.peripherImg = peripherImg;
    this.releaseButton = releaseButton;
    this.tabCenter = tabCenter;
    this.tabCircler = tabCircler;
    this.tabMall = tabMall;
    this.tabMessage = tabMessage;
    this.tabPeripher = tabPeripher;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by a subclass, which stores the value that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable MainActivity viewModel);

  @Nullable
  public MainActivity getViewModel() {
    // Returns null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; when root is given, its layout
    // params are applied.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, without parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
