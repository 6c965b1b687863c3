/*
 * Holds final references to the views with ids in fragment_home, each assigned once by the
 * constructor, plus the HomeFragment held as the viewModel variable. The concrete subclass maps
 * the inflated tree and passes the views to the constructor in one long positional list. The
 * static inflate and bind methods hand R.layout.fragment_home to the data binding library, passing
 * the default component when none is given. setViewModel is left abstract, and getViewModel
 * returns the field it writes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.HomeFragment;
import com.garrilix.hualu.view.ObservableScrollView;
import com.garrilix.hualu.view.ScrollRecyclerView;
import com.garrilix.hualu.view.SwitcherView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Typed access to the fragment_home views: the banner, the rolling notices, the entry grid,
 * the study and story sections with their type tabs, and the sign buttons. The HomeFragment
 * is the view model; its click handlers are bound by the Impl.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * banner and informationBanner share the BannerViewPager type but are separate views, so code
   * must not mix up the two fields.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * cartoonRecyclerView and studyRecyclerView use the app's ScrollRecyclerView, while recyclerView
   * below is a plain RecyclerView.
   */
  @NonNull
  public final ScrollRecyclerView cartoonRecyclerView;

  /**
   * One of eight ShapeTextView fields (englishStudy, hotStory, management, mathematicsStudy,
   * newStory, professionStudy, recommendStory, todayStory); because they share a type, a swapped
   * constructor argument among them still compiles.
   */
  @NonNull
  public final ShapeTextView englishStudy;

  @NonNull
  public final ConstraintLayout fictionStoryLayout;

  @NonNull
  public final ShapeTextView hotStory;

  /**
   * One of five ImageView fields, with signButton, signButton2, storyTag and studyTag.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BannerViewPager informationBanner;

  @NonNull
  public final ConstraintLayout informationLayout;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final LinearLayout loopLayout;

  @NonNull
  public final ShapeTextView management;

  @NonNull
  public final ShapeTextView mathematicsStudy;

  @NonNull
  public final ShapeTextView newStory;

  /**
   * parent and relative are both RelativeLayout fields, so they too can be swapped without a
   * compile error.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeTextView professionStudy;

  @NonNull
  public final ShapeTextView recommendStory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refreshLayout field is a SmartRefreshLayout, distinct from the scrollView field's
   * ObservableScrollView type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ImageView signButton;

  @NonNull
  public final ImageView signButton2;

  @NonNull
  public final ImageView storyTag;

  @NonNull
  public final LinearLayout storyTitle;

  @NonNull
  public final ConstraintLayout studyLayout;

  @NonNull
  public final ScrollRecyclerView studyRecyclerView;

  @NonNull
  public final ImageView studyTag;

  @NonNull
  public final LinearLayout studyTitle;

  /**
   * switcherView is typed as the app's SwitcherView, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final SwitcherView switcherView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ShapeTextView todayStory;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HomeFragment mViewModel;

  /**
   * Parameters follow the alphabetical order of the view names; since many share a type (eight
   * ShapeTextViews, five ImageViews), a misplaced argument compiles and wires the wrong view, so a
   * new view goes at its alphabetical place here and in every caller.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ScrollRecyclerView cartoonRecyclerView, ShapeTextView englishStudy,
      ConstraintLayout fictionStoryLayout, ShapeTextView hotStory, ImageView imageView,
      BannerViewPager informationBanner, ConstraintLayout informationLayout,
      TextView informationTitle, LinearLayout loopLayout, ShapeTextView management,
      ShapeTextView mathematicsStudy, ShapeTextView newStory, RelativeLayout parent,
      ShapeTextView professionStudy, ShapeTextView recommendStory, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout relative, ObservableScrollView scrollView,
      ImageView signButton, ImageView signButton2, ImageView storyTag, LinearLayout storyTitle,
      ConstraintLayout studyLayout, ScrollRecyclerView studyRecyclerView, ImageView studyTag,
      LinearLayout studyTitle, SwitcherView switcherView, TextView textView,
      ConstraintLayout titleLayout, ShapeTextView todayStory, TextView tvTitle) {
    // The base constructor receives the component, the root and the count of observed local
    // fields; the view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cartoonRecyclerView = cartoonRecyclerView;
    this.englishStudy = englishStudy;
    this.fictionStoryLayout = fictionStoryLayout;
    this.hotStory = hotStory;
    this.imageView = imageView;
    this.informationBanner = informationBanner;
    this.informationLayout = informationLayout;
    this.informationTitle = informationTitle;
    this.loopLayout = loopLayout;
    this.management = management;
    this.mathematicsStudy = mathematicsStudy;
    this.newStory = newStory;
    this.parent = parent;
    this.professionStudy = professionStudy;
    this.recommendStory = recommendStory;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relative = relative;
    this.scrollView = scrollView;
    this.signButton = signButton;
    this.signButton2 = signButton2;
    this.storyTag = storyTag;
    this.storyTitle = storyTitle;
    this.studyLayout = studyLayout;
    this.studyRecyclerView = studyRecyclerView;
    this.studyTag = studyTag;
    this.studyTitle = studyTitle;
    this.switcherView = switcherView;
    this.textView = textView;
    this.titleLayout = titleLayout;
    this.todayStory = todayStory;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations choose whether setting the view model also notifies observers or requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragment viewModel);

  @Nullable
  public HomeFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a null root leaves its layout_
    // attributes unapplied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home layout, since this layout id selects the
    // binding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
