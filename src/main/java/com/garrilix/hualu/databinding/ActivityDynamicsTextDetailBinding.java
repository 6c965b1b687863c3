/*
 * Exposes the single content text view of the text-detail layout, plus the
 * DynamicsTextDetailActivity used as its view model. The inflate overloads build the view tree
 * from R.layout.activity_dynamics_text_detail, and bind wraps an existing one. Both go through
 * ViewDataBinding, which supplies the concrete subclass.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.DynamicsTextDetailActivity;

public abstract class ActivityDynamicsTextDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @Bindable
  protected DynamicsTextDetailActivity mViewModel;

  /**
   * content is the only view exposed here; the subclass keeps the root layout itself.
   */
  protected ActivityDynamicsTextDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setViewModel(@Nullable DynamicsTextDetailActivity viewModel);

  @Nullable
  public DynamicsTextDetailActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDynamicsTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicsTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout resource, and the one in the two-argument overload below, is what ties these
    // factories to the text-detail layout.
    return ViewDataBinding.<ActivityDynamicsTextDetailBinding>inflateInternal(inflater, R.layout.activity_dynamics_text_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicsTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicsTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached anywhere when it is returned.
    return ViewDataBinding.<ActivityDynamicsTextDetailBinding>inflateInternal(inflater, R.layout.activity_dynamics_text_detail, null, false, component);
  }

  public static ActivityDynamicsTextDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicsTextDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view passed in should be the root of
    // R.layout.activity_dynamics_text_detail.
    return (ActivityDynamicsTextDetailBinding)bind(component, view, R.layout.activity_dynamics_text_detail);
  }
}
