/*
 * Holds typed references to every view of the activity_circles_detail layout, plus a bindable
 * CirclesDetailActivity variable, for a data-binding implementation subclass to fill. The static
 * inflate and bind factories all end in ViewDataBinding, passing either the default binding
 * component from DataBindingUtil or one the caller supplies, together with the layout id that
 * selects the implementation class. Views arrive already located through the constructor and sit
 * in final fields, so callers reach them without findViewById. The view model is written only
 * through the abstract setViewModel and read back through getViewModel.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.view.RoundLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract so that only the implementation for this layout can be built, and only through the
 * factories below or DataBindingUtil; each public field is one view from the layout and cannot be
 * reassigned.
 */
public abstract class ActivityCirclesDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView attentionLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final BlurView collectionBlurringView;

  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final RoundLayout collectionLayout;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RecyclerView headRecyclerView;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final BlurView leftBlurringView;

  @NonNull
  public final RoundLayout leftButton;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ConstraintLayout lineLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ConstraintLayout pvLayout;

  @NonNull
  public final ShapeTextView pvNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BlurView rightBlurringView;

  @NonNull
  public final RoundLayout rightButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BlurView shareBlurringView;

  @NonNull
  public final RoundLayout shareLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageFilterView titleHeadImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final TextView tvDepartmentsName;

  @NonNull
  public final ShapeView voice;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final TextView voiceLength;

  /**
   * Stays null until setViewModel is called; getViewModel hands back whatever was stored here,
   * null included.
   */
  @Bindable
  protected CirclesDetailActivity mViewModel;

  /**
   * _localFieldCount is the number of observable values the implementation tracks, and
   * ViewDataBinding uses it to size its listener slots; the view arguments must come in the same
   * order as the fields.
   */
  protected ActivityCirclesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView attentionLayout, ImageView back, ImageView bg,
      BlurView collectionBlurringView, ImageView collectionImg, RoundLayout collectionLayout,
      TextView commentNum, RecyclerView commentsRecyclerView, ConstraintLayout containerLayout,
      TextView content, ImageFilterView headImg, ConstraintLayout headLayout,
      RecyclerView headRecyclerView, ConstraintLayout headView, BlurView leftBlurringView,
      RoundLayout leftButton, ImageView likeImg, ConstraintLayout likeLayout, TextView likeNum,
      ConstraintLayout lineLayout, LottieAnimationView loadingView,
      LottieAnimationView lottieView, ImageView menu, ConstraintLayout motionLayout, TextView name,
      LinearLayout nameLayout, ConstraintLayout pvLayout, ShapeTextView pvNum,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BlurView rightBlurringView,
      RoundLayout rightButton, ConstraintLayout rootView, NestedScrollView scrollView,
      BlurView shareBlurringView, RoundLayout shareLayout, TextView time, TextView tips,
      ImageFilterView titleHeadImg, TextView titleText, RecyclerView topicRecyclerView,
      TextView tvDepartmentsName, ShapeView voice, ConstraintLayout voiceLayout,
      TextView voiceLength) {
    // Must run first, as Java requires, so the base class records the root view and binding
    // component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionLayout = attentionLayout;
    this.back = back;
    this.bg = bg;
    this.collectionBlurringView = collectionBlurringView;
    this.collectionImg = collectionImg;
    this.collectionLayout = collectionLayout;
    this.commentNum = commentNum;
    this.commentsRecyclerView = commentsRecyclerView;
    this.containerLayout = containerLayout;
    this.content = content;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.headRecyclerView = headRecyclerView;
    this.headView = headView;
    this.leftBlurringView = leftBlurringView;
    this.leftButton = leftButton;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.lineLayout = lineLayout;
    this.loadingView = loadingView;
    this.lottieView = lottieView;
    this.menu = menu;
    this.motionLayout = motionLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.pvLayout = pvLayout;
    this.pvNum = pvNum;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightBlurringView = rightBlurringView;
    this.rightButton = rightButton;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.shareBlurringView = shareBlurringView;
    this.shareLayout = shareLayout;
    this.time = time;
    this.tips = tips;
    this.titleHeadImg = titleHeadImg;
    this.titleText = titleText;
    this.topicRecyclerView = topicRecyclerView;
    this.tvDepartmentsName = tvDepartmentsName;
    this.voice = voice;
    this.voiceLayout = voiceLayout;
    this.voiceLength = voiceLength;
  }

  /**
   * Implemented by the data-binding subclass, which stores the value in mViewModel; null is
   * accepted and clears the variable.
   */
  public abstract void setViewModel(@Nullable CirclesDetailActivity viewModel);

  /**
   * Returns the value last given to setViewModel without any lookup, so it reads null on a fresh
   * binding.
   */
  @Nullable
  public CirclesDetailActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form for a standalone tree: it uses the process-wide default component and
   * inflates with no parent, so the result is attached nowhere until the caller adds getRoot() to
   * a container or calls setContentView on it.
   */
  @NonNull
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the XML root's layout parameters are not resolved against
    // any parent; the binding class is chosen by R.layout.activity_circles_detail.
    return ViewDataBinding.<ActivityCirclesDetailBinding>inflateInternal(inflater, R.layout.activity_circles_detail, null, false, component);
  }

  /**
   * Use this form when a parent exists: root supplies the layout parameters even when attachToRoot
   * is false, and true also adds the inflated tree to root.
   */
  @NonNull
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the two-argument form, but the caller decides the parent and whether
    // the tree is attached to it.
    return ViewDataBinding.<ActivityCirclesDetailBinding>inflateInternal(inflater, R.layout.activity_circles_detail, root, attachToRoot, component);
  }

  /**
   * For a tree that is already inflated; view must be the root of a tree inflated from
   * activity_circles_detail, because that layout id is what selects the binding class.
   */
  public static ActivityCirclesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCirclesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id resolves to this class's implementation, so the
    // returned binding is always an ActivityCirclesDetailBinding.
    return (ActivityCirclesDetailBinding)bind(component, view, R.layout.activity_circles_detail);
  }
}
