/*
 * Abstract binding for the our-school layout. It exposes six views: a shape text button, a
 * placeholder image and its layout, a RecyclerView, the root SmartRefreshLayout and a tips
 * TextView. It also holds an OurSchoolFragment as the bindable viewModel. The inflate and bind
 * overloads all go through ViewDataBinding with R.layout.fragment_our_school. When no component is
 * passed, they use DataBindingUtil's default component. A subclass implements setViewModel and
 * decides what the viewModel drives.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.OurSchoolFragment;

public abstract class FragmentOurSchoolBinding extends ViewDataBinding {
  /**
   * The subclass attaches a click listener to this view. It is the only one of the six views that
   * gets a binding.
   */
  @NonNull
  public final ShapeTextView buttonText;

  @NonNull
  public final ImageView placeholderImg;

  /**
   * Holds placeholderImg and tips. It is exposed so the fragment can show or hide it itself.
   */
  @NonNull
  public final ConstraintLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tips;

  @Bindable
  protected OurSchoolFragment mViewModel;

  /**
   * The view arguments are stored in the order given. The subclass must pass them cast to these
   * exact types.
   */
  protected FragmentOurSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView buttonText, ImageView placeholderImg, ConstraintLayout placeholderLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.placeholderImg = placeholderImg;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
  }

  public abstract void setViewModel(@Nullable OurSchoolFragment viewModel);

  @Nullable
  public OurSchoolFragment getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentOurSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOurSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOurSchoolBinding>inflateInternal(inflater, R.layout.fragment_our_school, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against one.
   */
  @NonNull
  public static FragmentOurSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOurSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOurSchoolBinding>inflateInternal(inflater, R.layout.fragment_our_school, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_our_school layout.
   */
  public static FragmentOurSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOurSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding for the layout id.
    return (FragmentOurSchoolBinding)bind(component, view, R.layout.fragment_our_school);
  }
}
