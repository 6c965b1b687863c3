/*
 * Holds typed references to the views of the activity_badge_rank layout and a BadgeRankActivity
 * bound as the layout's view model. Every static inflate and bind factory routes into
 * ViewDataBinding's inflateInternal or bind with the same layout id, so each returns a binding of
 * this type for that layout. How a new view model reaches the views is left to a subclass's
 * setViewModel. The view fields are final and set once in the constructor, so they stay fixed for
 * the life of the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.BadgeRankActivity;

public abstract class ActivityBadgeRankBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final ImageView comeImg;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackImg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected BadgeRankActivity mViewModel;

  /**
   * The view arguments arrive already located by the subclass and are assigned one to one;
   * _localFieldCount is passed up unchanged so the base class can size its tracking of observable
   * fields.
   */
  protected ActivityBadgeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImg, RecyclerView badgeRecyclerView, ImageView comeImg,
      CoordinatorLayout coordinator, RoundedImageView headImg, ImageView ivImage,
      ConstraintLayout llTop, TextView name, LinearLayout nameLayout, TextView rank,
      TextView rankCount, RelativeLayout rankLayout, RecyclerView recyclerView,
      RelativeLayout rlBackImg, RelativeLayout rlContent, TextView titleText, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImg = backImg;
    this.badgeRecyclerView = badgeRecyclerView;
    this.comeImg = comeImg;
    this.coordinator = coordinator;
    this.headImg = headImg;
    this.ivImage = ivImage;
    this.llTop = llTop;
    this.name = name;
    this.nameLayout = nameLayout;
    this.rank = rank;
    this.rankCount = rankCount;
    this.rankLayout = rankLayout;
    this.recyclerView = recyclerView;
    this.rlBackImg = rlBackImg;
    this.rlContent = rlContent;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the view model and decide whether it marks bindings dirty and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable BadgeRankActivity viewModel);

  @Nullable
  public BadgeRankActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityBadgeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  @Deprecated
  public static ActivityBadgeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBadgeRankBinding>inflateInternal(inflater, R.layout.activity_badge_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBadgeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBadgeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBadgeRankBinding>inflateInternal(inflater, R.layout.activity_badge_rank, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; the view is expected to
   * come from activity_badge_rank.
   */
  @NonNull
  public static ActivityBadgeRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and component to the base bind with this layout id and casts the result to this
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityBadgeRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBadgeRankBinding)bind(component, view, R.layout.activity_badge_rank);
  }
}
