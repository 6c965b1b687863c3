/*
 * Holds the nearby-users screen's views, from two refresh layouts and two lists to a gender filter
 * (all, boy, girl), a header and a location area. It also holds a NearbyUserFragment variable. The
 * protected constructor stores each view in a final field, in the exact order a subclass passes
 * them. The static inflate and bind methods create the binding from R.layout.fragment_nearby_user,
 * or attach it to a view already inflated from that layout. A subclass supplies setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.NearbyUserFragment;
import com.garrilix.hualu.view.RecyclerViewAtViewPager2;

/**
 * Each public field is fixed after construction, so code may keep a reference to a view for as
 * long as it holds the binding.
 */
public abstract class FragmentNearbyUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final SmartRefreshLayout bottomRefreshLayout;

  @NonNull
  public final TextView boy;

  @NonNull
  public final ShapeLinearLayout filterType;

  @NonNull
  public final ShapeLinearLayout filterView;

  @NonNull
  public final ConstraintLayout floatTop;

  @NonNull
  public final TextView girl;

  @NonNull
  public final RecyclerViewAtViewPager2 headRecyclerView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View locationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SmartRefreshLayout topRefreshLayout;

  @NonNull
  public final ShapeTextView tvSex;

  /**
   * Marked bindable so the layout can reference the fragment. getViewModel returns whatever the
   * subclass last stored, which is null before any call.
   */
  @Bindable
  protected NearbyUserFragment mViewModel;

  /**
   * Parameters are positional and several share a type (three TextViews, three ConstraintLayouts,
   * two SmartRefreshLayouts), so a subclass that passes two of them in swapped order still
   * compiles but fills the wrong fields.
   */
  protected FragmentNearbyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, SmartRefreshLayout bottomRefreshLayout, TextView boy,
      ShapeLinearLayout filterType, ShapeLinearLayout filterView, ConstraintLayout floatTop,
      TextView girl, RecyclerViewAtViewPager2 headRecyclerView, ConstraintLayout header,
      ImageView icon, ConstraintLayout linear, View locationLayout, RecyclerView recyclerView,
      ShapeView shapeView, LinearLayout tagLayout, SmartRefreshLayout topRefreshLayout,
      ShapeTextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.bottomRefreshLayout = bottomRefreshLayout;
    this.boy = boy;
    this.filterType = filterType;
    this.filterView = filterView;
    this.floatTop = floatTop;
    this.girl = girl;
    this.headRecyclerView = headRecyclerView;
    this.header = header;
    this.icon = icon;
    this.linear = linear;
    this.locationLayout = locationLayout;
    this.recyclerView = recyclerView;
    this.shapeView = shapeView;
    this.tagLayout = tagLayout;
    this.topRefreshLayout = topRefreshLayout;
    this.tvSex = tvSex;
  }

  /**
   * Left abstract so the subclass decides whether a new fragment also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NearbyUserFragment viewModel);

  @Nullable
  public NearbyUserFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNearbyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. With attachToRoot true the inflated tree is added to
    // root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates this one layout. The binding type is inferred from the call and then
    // returned.
    return ViewDataBinding.<FragmentNearbyUserBinding>inflateInternal(inflater, R.layout.fragment_nearby_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated tree is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentNearbyUserBinding>inflateInternal(inflater, R.layout.fragment_nearby_user, null, false, component);
  }

  public static FragmentNearbyUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyUserBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout. The cast fails if the view was bound to a
    // different layout.
    return (FragmentNearbyUserBinding)bind(component, view, R.layout.fragment_nearby_user);
  }
}
