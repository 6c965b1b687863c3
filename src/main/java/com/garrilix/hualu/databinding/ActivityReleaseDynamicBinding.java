/*
 * Holds typed references to the views of the activity_release_dynamic layout and a bindable
 * ReleaseDynamicActivity, and provides the static ways to obtain a binding for that layout. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_release_dynamic, and that helper builds the concrete subclass and passes it
 * the views. The subclass implements setViewModel, which fills mViewModel and schedules rebinding.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;

/**
 * Kept abstract because setViewModel has no body here, so instances come only from the inflate and
 * bind helpers below.
 */
public abstract class ActivityReleaseDynamicBinding extends ViewDataBinding {
  @NonNull
  public final TextView atLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeLinearLayout inputLayout;

  @NonNull
  public final View leftLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView topic;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The object bound is the activity itself. It stays null until setViewModel runs, and
   * getViewModel returns it as is, so callers must handle null.
   */
  @Bindable
  protected ReleaseDynamicActivity mViewModel;

  /**
   * Each view argument is stored once into a final field. The subclass passes them in this
   * parameter order from its binding array, so any reordering here must be matched there.
   */
  protected ActivityReleaseDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atLayout, ImageView bg, TextView collection, TextView count, EditText edit,
      ImageView icon, ShapeLinearLayout inputLayout, View leftLine, RecyclerView recyclerView,
      ShapeTextView submitButton, TextView tips, ConstraintLayout titleLayout, TextView topic,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atLayout = atLayout;
    this.bg = bg;
    this.collection = collection;
    this.count = count;
    this.edit = edit;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.leftLine = leftLine;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.tips = tips;
    this.titleLayout = titleLayout;
    this.topic = topic;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ReleaseDynamicActivity viewModel);

  @Nullable
  public ReleaseDynamicActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which the app may have set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and with attachToRoot true the
    // inflated tree is also added to root.
    return ViewDataBinding.<ActivityReleaseDynamicBinding>inflateInternal(inflater, R.layout.activity_release_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout params and the caller must
    // attach it, for example with setContentView.
    return ViewDataBinding.<ActivityReleaseDynamicBinding>inflateInternal(inflater, R.layout.activity_release_dynamic, null, false, component);
  }

  public static ActivityReleaseDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_release_dynamic. The cast holds only
    // because this layout id selects this binding type, so the view must come from that layout.
    return (ActivityReleaseDynamicBinding)bind(component, view, R.layout.activity_release_dynamic);
  }
}
