/*
 * Declares the typed view holder for layout_user_home_middle. Twenty-two final fields reference
 * its text, blur, indicator, button and container views. A bindable centerContainer variable holds
 * the UserHomeFragment whose methods LayoutUserHomeMiddleBindingImpl wires up as click handlers.
 * The static inflate and bind overloads hand layout_user_home_middle to ViewDataBinding, filling
 * in DataBindingUtil's default component when none is given, and the library then builds the
 * concrete subclass and passes the views into the protected constructor.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.view.RoundLayout;
import com.zhpan.indicator.IndicatorView;

import eightbitlab.com.blurview.BlurView;

public abstract class LayoutUserHomeMiddleBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionCount;

  @NonNull
  public final ConstraintLayout attentionLayout;

  @NonNull
  public final View attentionView;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * Blur views from the BlurView library; the binding only holds them and sets nothing on them.
   */
  @NonNull
  public final BlurView centerBlurringView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * editButton, leftButton and rightButton receive click listeners from the subclass once a
   * container is set.
   */
  @NonNull
  public final RoundLayout editButton;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ConstraintLayout fansLayout;

  /**
   * Page indicator from the zhpan indicator library, held but not bound here.
   */
  @NonNull
  public final IndicatorView indicatorLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final BlurView leftBlurringView;

  @NonNull
  public final RoundLayout leftButton;

  @NonNull
  public final TextView newFansCount;

  @NonNull
  public final TextView newVisitorsCount;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final BlurView rightBlurringView;

  @NonNull
  public final RoundLayout rightButton;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final View view;

  @NonNull
  public final TextView visitorsCount;

  @NonNull
  public final ConstraintLayout visitorsLayout;

  /**
   * Backing field for centerContainer; the subclass setter writes it and then schedules a rebind
   * that hands it to the click listeners.
   */
  @Bindable
  protected UserHomeFragment mCenterContainer;

  /**
   * Parameters follow the fields in alphabetical order, and the subclass must pass its casts in
   * that same order, since any mismatch sends a view into the wrong field or fails the cast.
   */
  protected LayoutUserHomeMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attentionCount, ConstraintLayout attentionLayout, View attentionView,
      ConstraintLayout bottom, BlurView centerBlurringView, ConstraintLayout content,
      RoundLayout editButton, TextView fansCount, ConstraintLayout fansLayout,
      IndicatorView indicatorLayout, TextView info, BlurView leftBlurringView,
      RoundLayout leftButton, TextView newFansCount, TextView newVisitorsCount, TextView nickName,
      BlurView rightBlurringView, RoundLayout rightButton, TextView tvAttention, View view,
      TextView visitorsCount, ConstraintLayout visitorsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionCount = attentionCount;
    this.attentionLayout = attentionLayout;
    this.attentionView = attentionView;
    this.bottom = bottom;
    this.centerBlurringView = centerBlurringView;
    this.content = content;
    this.editButton = editButton;
    this.fansCount = fansCount;
    this.fansLayout = fansLayout;
    this.indicatorLayout = indicatorLayout;
    this.info = info;
    this.leftBlurringView = leftBlurringView;
    this.leftButton = leftButton;
    this.newFansCount = newFansCount;
    this.newVisitorsCount = newVisitorsCount;
    this.nickName = nickName;
    this.rightBlurringView = rightBlurringView;
    this.rightButton = rightButton;
    this.tvAttention = tvAttention;
    this.view = view;
    this.visitorsCount = visitorsCount;
    this.visitorsLayout = visitorsLayout;
  }

  public abstract void setCenterContainer(@Nullable UserHomeFragment centerContainer);

  @Nullable
  public UserHomeFragment getCenterContainer() {
    // Returns the last container set, or null before setCenterContainer has run.
    return mCenterContainer;
  }

  @NonNull
  public static LayoutUserHomeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHomeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params, if
    // it is not null.
    return ViewDataBinding.<LayoutUserHomeMiddleBinding>inflateInternal(inflater, R.layout.layout_user_home_middle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserHomeMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserHomeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<LayoutUserHomeMiddleBinding>inflateInternal(inflater, R.layout.layout_user_home_middle, null, false, component);
  }

  public static LayoutUserHomeMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserHomeMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_user_home_middle tree.
    return (LayoutUserHomeMiddleBinding)bind(component, view, R.layout.layout_user_home_middle);
  }
}
