/*
 * Exposes typed, non-null references to ten views of the activity_circles_search layout, plus a
 * bindable CirclesSearchActivity view model. Every static inflate and bind variant ends in
 * ViewDataBinding, which creates the concrete subclass and passes the located views into the
 * protected constructor. setViewModel is left abstract so that the subclass can schedule a rebind
 * of the click listeners whenever the model changes.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeEditText;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CirclesSearchActivity;

public abstract class ActivityCirclesSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout editParent;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final NestedScrollView historyParentLayout;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the subclass's setViewModel writes this field, and it also marks the bindings dirty, so
   * assigning the field directly would skip the rebind.
   */
  @Bindable
  protected CirclesSearchActivity mViewModel;

  /**
   * Views arrive already located in the inflated tree and are stored once. The Impl passes 0 for
   * the field count because it watches no observable fields.
   */
  protected ActivityCirclesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, RelativeLayout editParent, ShapeEditText editText,
      NestedScrollView historyParentLayout, RecyclerView hotRecyclerView,
      RecyclerView recyclerView, TextView resultCount, ConstraintLayout resultLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.editParent = editParent;
    this.editText = editText;
    this.historyParentLayout = historyParentLayout;
    this.hotRecyclerView = hotRecyclerView;
    this.recyclerView = recyclerView;
    this.resultCount = resultCount;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and request a rebind. A null model is allowed and removes the
   * click listeners on the next binding pass.
   */
  public abstract void setViewModel(@Nullable CirclesSearchActivity viewModel);

  @Nullable
  public CirclesSearchActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. With attachToRoot false, the parent
   * only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityCirclesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCirclesSearchBinding>inflateInternal(inflater, R.layout.activity_circles_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view is returned detached and gets no container layout parameters.
   */
  @NonNull
  public static ActivityCirclesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCirclesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCirclesSearchBinding>inflateInternal(inflater, R.layout.activity_circles_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view really
   * came from activity_circles_search.
   */
  public static ActivityCirclesSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCirclesSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCirclesSearchBinding)bind(component, view, R.layout.activity_circles_search);
  }
}
