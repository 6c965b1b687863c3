/*
 * Declares a typed holder for the fragment_at_user_list layout. It exposes six views: two
 * RecyclerViews, a ShapeTextView, a LinearLayout, a TextView and a ConstraintLayout. It also holds
 * a bindable SelectAtUserListFragment. A subclass builds the instance: it casts each view from the
 * mapped bindings array and passes them to the constructor in the declared order. Callers reach it
 * through the static inflate or bind methods, which resolve the subclass by layout id, and then
 * call setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.SelectAtUserListFragment;

public abstract class FragmentAtUserListBinding extends ViewDataBinding {
  /**
   * List held by the labelRecyclerView field; like every view field here, it is final and set once
   * by the constructor.
   */
  @NonNull
  public final RecyclerView labelRecyclerView;

  /**
   * Typed as ShapeTextView from the hjq shape library rather than a plain TextView.
   */
  @NonNull
  public final ShapeTextView moreText;

  /**
   * A second RecyclerView, separate from labelRecyclerView; callers must not mix up the two.
   */
  @NonNull
  public final RecyclerView selectedRecyclerView;

  /**
   * Despite the name, this is a LinearLayout, not a TabLayout widget.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView text;

  /**
   * A ConstraintLayout container, kept separately from the plain text view above it.
   */
  @NonNull
  public final ConstraintLayout tipLayout;

  @Bindable
  protected SelectAtUserListFragment mViewModel;

  /**
   * The parameter order must match the order in which the subclass casts and passes the views;
   * swapping the two RecyclerView arguments would compile but bind the wrong lists.
   */
  protected FragmentAtUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView labelRecyclerView, ShapeTextView moreText, RecyclerView selectedRecyclerView,
      LinearLayout tabLayout, TextView text, ConstraintLayout tipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelRecyclerView = labelRecyclerView;
    this.moreText = moreText;
    this.selectedRecyclerView = selectedRecyclerView;
    this.tabLayout = tabLayout;
    this.text = text;
    this.tipLayout = tipLayout;
  }

  /**
   * The subclass decides whether storing the fragment schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SelectAtUserListFragment viewModel);

  @Nullable
  public SelectAtUserListFragment getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static FragmentAtUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return ViewDataBinding.<FragmentAtUserListBinding>inflateInternal(inflater, R.layout.fragment_at_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentAtUserListBinding>inflateInternal(inflater, R.layout.fragment_at_user_list, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_at_user_list.
   */
  public static FragmentAtUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for views from
    // fragment_at_user_list.
    return (FragmentAtUserListBinding)bind(component, view, R.layout.fragment_at_user_list);
  }
}
