/*
 * Holds the views of activity_hidden_label_web2 that the screen works with, plus the
 * HiddenLabelWebViewActivity2 object that the layout's click expression reads. The static inflate
 * and bind methods are the entry points. Each one resolves to ViewDataBinding.inflateInternal or
 * bind with this layout id. The concrete subclass that the library returns fills the two view
 * fields and implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity2;

/**
 * Typed access to the activity_hidden_label_web2 views: content, the parent the web view is
 * added to, and the back button over it.
 */
public abstract class ActivityHiddenLabelWeb2Binding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout content;

  /**
   * setViewModel in the subclass assigns this and schedules a rebind. Assigning the field by
   * itself would leave the back button's click handler unchanged.
   */
  @Bindable
  protected HiddenLabelWebViewActivity2 mViewModel;

  protected ActivityHiddenLabelWeb2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
  }

  public abstract void setViewModel(@Nullable HiddenLabelWebViewActivity2 viewModel);

  @Nullable
  public HiddenLabelWebViewActivity2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHiddenLabelWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil into the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenLabelWeb2Binding>inflateInternal(inflater, R.layout.activity_hidden_label_web2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHiddenLabelWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view tree itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenLabelWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenLabelWeb2Binding>inflateInternal(inflater, R.layout.activity_hidden_label_web2, null, false, component);
  }

  public static ActivityHiddenLabelWeb2Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_hidden_label_web2 instead of inflating
    // a new one. The library's general ViewDataBinding result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHiddenLabelWeb2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHiddenLabelWeb2Binding)bind(component, view, R.layout.activity_hidden_label_web2);
  }
}
