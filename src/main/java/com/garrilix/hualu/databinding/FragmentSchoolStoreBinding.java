/*
 * Declares the typed binding for the fragment_school_store layout, with one final field per
 * exposed view and a bindable viewModel slot of the store fragment type. The protected constructor
 * takes every view in one positional list and stores each in its matching field, so the fields are
 * set once and never change. The static inflate and bind overloads use the layout id
 * fragment_school_store and delegate to ViewDataBinding. The forms without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.flexible.FlexibleLayout;
import com.garrilix.hualu.mall.fragment.SchoolStoreFragment;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentSchoolStoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager bannerImgView;

  /**
   * Typed as plain View, so only base View methods are available without a cast, and the same
   * holds for line.
   */
  @NonNull
  public final View bgView;

  /**
   * ShapeTextView comes from com.hjq.shape rather than the platform, and hour, min and seconds
   * share this type.
   */
  @NonNull
  public final ShapeTextView cartCount;

  @NonNull
  public final LinearLayout classLayout;

  /**
   * classification1 to classification5 are five separate LinearLayout fields rather than an array,
   * so code handling them together must name each one.
   */
  @NonNull
  public final LinearLayout classification1;

  @NonNull
  public final LinearLayout classification2;

  @NonNull
  public final LinearLayout classification3;

  @NonNull
  public final LinearLayout classification4;

  @NonNull
  public final LinearLayout classification5;

  @NonNull
  public final ImageView closeStoreImg;

  @NonNull
  public final ShapeConstraintLayout closeStoreLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView colonText1;

  @NonNull
  public final TextView colonText2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShapeConstraintLayout coupleGoodsLayout;

  @NonNull
  public final ImageView couponsIcon;

  @NonNull
  public final TextView deliveryTip;

  @NonNull
  public final ShapeConstraintLayout flashSaleLayout;

  /**
   * One of two RecyclerView fields, the other being newRecyclerView, so keep them apart when
   * assigning adapters.
   */
  @NonNull
  public final RecyclerView flashSaleRecyclerView;

  @NonNull
  public final ImageView flashSaleTag;

  @NonNull
  public final TextView flashSaleText;

  /**
   * FlexibleLayout is a view class from this app's mall package, not a platform widget.
   */
  @NonNull
  public final FlexibleLayout flexLayout;

  @NonNull
  public final ConstraintLayout floatCartLayout;

  /**
   * floatTab and tabLayout are both TabLayout, so mixing them up still compiles.
   */
  @NonNull
  public final TabLayout floatTab;

  @NonNull
  public final LinearLayout floatTop;

  @NonNull
  public final ShapeTextView hour;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final ShapeTextView min;

  @NonNull
  public final TextView moreFlashSale;

  /**
   * The MotionLayout is stored like any other view, and no transition is driven from this class.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView newRecyclerView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView school;

  @NonNull
  public final ShapeLinearLayout search;

  @NonNull
  public final ShapeTextView seconds;

  @NonNull
  public final ShapeLinearLayout shapeTab;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tip;

  /**
   * tvGoodsCategory1 to tvGoodsCategory5 follow the same numbered pattern as classification1 to
   * classification5.
   */
  @NonNull
  public final TextView tvGoodsCategory1;

  @NonNull
  public final TextView tvGoodsCategory2;

  @NonNull
  public final TextView tvGoodsCategory3;

  @NonNull
  public final TextView tvGoodsCategory4;

  @NonNull
  public final TextView tvGoodsCategory5;

  /**
   * A ViewPager2 shows no pages until it has an adapter, and this class sets none.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written through setViewModel, which subclasses must implement, and read back by getViewModel,
   * and it starts as null.
   */
  @Bindable
  protected SchoolStoreFragment mViewModel;

  /**
   * The view parameters are positional, so any two of the same type, such as tvGoodsCategory1 and
   * tvGoodsCategory2, can be swapped without a compile error and would land in the wrong field.
   */
  protected FragmentSchoolStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressLayout, AppBarLayout appBar, BannerViewPager bannerImgView, View bgView,
      ShapeTextView cartCount, LinearLayout classLayout, LinearLayout classification1,
      LinearLayout classification2, LinearLayout classification3, LinearLayout classification4,
      LinearLayout classification5, ImageView closeStoreImg, ShapeConstraintLayout closeStoreLayout,
      CollapsingToolbarLayout collapsingToolbar, TextView colonText1, TextView colonText2,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinator,
      ShapeConstraintLayout coupleGoodsLayout, ImageView couponsIcon, TextView deliveryTip,
      ShapeConstraintLayout flashSaleLayout, RecyclerView flashSaleRecyclerView,
      ImageView flashSaleTag, TextView flashSaleText, FlexibleLayout flexLayout,
      ConstraintLayout floatCartLayout, TabLayout floatTab, LinearLayout floatTop, ShapeTextView hour,
      ImageView imageView, ImageView ivScale, View line, LinearLayout linearHead, ShapeTextView min,
      TextView moreFlashSale, MotionLayout motionLayout, RecyclerView newRecyclerView,
      LinearLayout orderLayout, TextView school, ShapeLinearLayout search, ShapeTextView seconds,
      ShapeLinearLayout shapeTab, ImageView statusImg, TabLayout tabLayout, ImageView tip,
      TextView tvGoodsCategory1, TextView tvGoodsCategory2, TextView tvGoodsCategory3,
      TextView tvGoodsCategory4, TextView tvGoodsCategory5, ViewPager2 viewPager) {
    // Passes the component, root and local field count unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as given, with no null check.
    this.addressLayout = addressLayout;
    this.appBar = appBar;
    this.bannerImgView = bannerImgView;
    this.bgView = bgView;
    this.cartCount = cartCount;
    this.classLayout = classLayout;
    this.classification1 = classification1;
    this.classification2 = classification2;
    this.classification3 = classification3;
    this.classification4 = classification4;
    this.classification5 = classification5;
    this.closeStoreImg = closeStoreImg;
    this.closeStoreLayout = closeStoreLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.colonText1 = colonText1;
    this.colonText2 = colonText2;
    this.constraintLayout = constraintLayout;
    this.coordinator = coordinator;
    this.coupleGoodsLayout = coupleGoodsLayout;
    this.couponsIcon = couponsIcon;
    this.deliveryTip = deliveryTip;
    this.flashSaleLayout = flashSaleLayout;
    this.flashSaleRecyclerView = flashSaleRecyclerView;
    this.flashSaleTag = flashSaleTag;
    this.flashSaleText = flashSaleText;
    this.flexLayout = flexLayout;
    this.floatCartLayout = floatCartLayout;
    this.floatTab = floatTab;
    this.floatTop = floatTop;
    this.hour = hour;
    this.imageView = imageView;
    this.ivScale = ivScale;
    this.line = line;
    this.linearHead = linearHead;
    this.min = min;
    this.moreFlashSale = moreFlashSale;
    this.motionLayout = motionLayout;
    this.newRecyclerView = newRecyclerView;
    this.orderLayout = orderLayout;
    this.school = school;
    this.search = search;
    this.seconds = seconds;
    this.shapeTab = shapeTab;
    this.statusImg = statusImg;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.tvGoodsCategory1 = tvGoodsCategory1;
    this.tvGoodsCategory2 = tvGoodsCategory2;
    this.tvGoodsCategory3 = tvGoodsCategory3;
    this.tvGoodsCategory4 = tvGoodsCategory4;
    this.tvGoodsCategory5 = tvGoodsCategory5;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete binding decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SchoolStoreFragment viewModel);

  @Nullable
  public SchoolStoreFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSchoolStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, yet the returned binding still
    // wraps the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolStoreBinding>inflateInternal(inflater, R.layout.fragment_school_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the layout's root are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolStoreBinding>inflateInternal(inflater, R.layout.fragment_school_store, null, false, component);
  }

  @NonNull
  public static FragmentSchoolStoreBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated fragment_school_store layout, and the cast on the
    // delegate's result ties the return type to that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchoolStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolStoreBinding)bind(component, view, R.layout.fragment_school_store);
  }
}
