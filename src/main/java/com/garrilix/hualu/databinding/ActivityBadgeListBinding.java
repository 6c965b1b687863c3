/*
 * Declares typed handles for thirteen views of the badge-list layout, including the app bar,
 * collapsing toolbar, toolbar, recycler view, labels and images. It also holds a @Bindable
 * view-model slot and static factories. The inflate and bind overloads without a component
 * argument substitute DataBindingUtil's default component and route to ViewDataBinding with
 * R.layout.activity_badge_list. A subclass implements setViewModel.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;

public abstract class ActivityBadgeListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final ShapeConstraintLayout bottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView comeImg;

  @NonNull
  public final ConstraintLayout constraintCollaps;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the BadgeListActivity whose click handlers the layout uses; it stays null until a
   * subclass's setViewModel stores one, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BadgeListActivity mViewModel;

  /**
   * Every view parameter is assigned to a final field, so the handles are fixed for the binding's
   * life. The long parameter list must match the subclass's argument order exactly, since several
   * slots share a type (three TextViews, two ImageViews) and a swap would compile yet bind the
   * wrong view.
   */
  protected ActivityBadgeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout badgeLayout, ShapeConstraintLayout bottom,
      CollapsingToolbarLayout collapsingToolbar, ImageView comeImg,
      ConstraintLayout constraintCollaps, CoordinatorLayout coordinatorLayout, TextView count,
      ImageView ivScale, RecyclerView recyclerView, TextView tag, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.badgeLayout = badgeLayout;
    this.bottom = bottom;
    this.collapsingToolbar = collapsingToolbar;
    this.comeImg = comeImg;
    this.constraintCollaps = constraintCollaps;
    this.coordinatorLayout = coordinatorLayout;
    this.count = count;
    this.ivScale = ivScale;
    this.recyclerView = recyclerView;
    this.tag = tag;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BadgeListActivity viewModel);

  @Nullable
  public BadgeListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBadgeListBinding>inflateInternal(inflater, R.layout.activity_badge_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and no attach leaves the caller to add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityBadgeListBinding>inflateInternal(inflater, R.layout.activity_badge_list, null, false, component);
  }

  public static ActivityBadgeListBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBadgeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBadgeListBinding)bind(component, view, R.layout.activity_badge_list);
  }
}
