/*
 * Holds typed references to the views of the activity_release_voice layout and a bindable
 * ReleaseVoiceActivity, and provides the static ways to obtain a binding for that layout. The
 * constructor stores 23 view references in final fields. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by R.layout.activity_release_voice, and that helper creates the
 * concrete subclass and passes it the views. setViewModel is abstract, so storing the activity and
 * any rebinding depend on the subclass.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.ReleaseVoiceActivity;
import com.garrilix.hualu.view.CircularProgressView;

/**
 * Abstract because setViewModel has no body here. Callers obtain instances only through inflate or
 * bind.
 */
public abstract class ActivityReleaseVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView atLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView duration;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeLinearLayout inputLayout;

  /**
   * One of two RecyclerView fields, the other being selectedRecyclerView. Both are exposed as
   * plain views, and this class sets no adapter.
   */
  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ShapeTextView moreText;

  @NonNull
  public final ShapeView pointView;

  /**
   * The only field whose type comes from the app's own view package. The other fields use
   * platform, AndroidX or shape-library types.
   */
  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ShapeTextView resetRecord;

  @NonNull
  public final RecyclerView selectedRecyclerView;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Like pointView, a ShapeView. Both are stored without any configuration by this class.
   */
  @NonNull
  public final ShapeView view;

  /**
   * Null until the subclass's setViewModel stores an activity. getViewModel returns it as is, so
   * callers must handle null.
   */
  @Bindable
  protected ReleaseVoiceActivity mViewModel;

  /**
   * All 23 views arrive in alphabetical order of field name, and each is assigned exactly once
   * below. The subclass must pass them in this same order, or a view lands in the wrong field or a
   * cast fails.
   */
  protected ActivityReleaseVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView atLayout, ImageView bg, TextView count, TextView duration,
      EditText edit, TextView emptyText, ImageView icon, ShapeLinearLayout inputLayout,
      RecyclerView labelRecyclerView, View leftLine, ShapeTextView moreText, ShapeView pointView,
      CircularProgressView progress, ImageView recordButton, ShapeTextView resetRecord,
      RecyclerView selectedRecyclerView, ShapeTextView submitButton, LinearLayout tabLayout,
      TextView text, ConstraintLayout tipLayout, TextView tips, ConstraintLayout titleLayout,
      ShapeView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atLayout = atLayout;
    this.bg = bg;
    this.count = count;
    this.duration = duration;
    this.edit = edit;
    this.emptyText = emptyText;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.labelRecyclerView = labelRecyclerView;
    this.leftLine = leftLine;
    this.moreText = moreText;
    this.pointView = pointView;
    this.progress = progress;
    this.recordButton = recordButton;
    this.resetRecord = resetRecord;
    this.selectedRecyclerView = selectedRecyclerView;
    this.submitButton = submitButton;
    this.tabLayout = tabLayout;
    this.text = text;
    this.tipLayout = tipLayout;
    this.tips = tips;
    this.titleLayout = titleLayout;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ReleaseVoiceActivity viewModel);

  @Nullable
  public ReleaseVoiceActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReleaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the app may have set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated tree is also added to
    // root.
    return ViewDataBinding.<ActivityReleaseVoiceBinding>inflateInternal(inflater, R.layout.activity_release_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleaseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent params and must be attached by
    // the caller.
    return ViewDataBinding.<ActivityReleaseVoiceBinding>inflateInternal(inflater, R.layout.activity_release_voice, null, false, component);
  }

  public static ActivityReleaseVoiceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_release_voice, because the
    // layout id selects the binding type.
    return (ActivityReleaseVoiceBinding)bind(component, view, R.layout.activity_release_voice);
  }
}
