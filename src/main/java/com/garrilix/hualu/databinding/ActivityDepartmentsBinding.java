/*
 * Exposes the views of the departments screen layout as typed fields and holds the
 * DepartmentsActivity that serves as its view model. Callers get an instance in one of two ways.
 * The inflate overloads build a new view tree from R.layout.activity_departments, and bind wraps a
 * view tree that already exists. Both routes end in ViewDataBinding, which supplies the concrete
 * subclass. After that, setViewModel hands over the activity whose methods the subclass wires to
 * clicks, and getViewModel reads it back.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.DepartmentsActivity;

public abstract class ActivityDepartmentsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cameraView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView exampleImg1;

  @NonNull
  public final ImageView exampleImg2;

  @NonNull
  public final ConstraintLayout exampleLayout;

  @NonNull
  public final ShapeTextView nextButton;

  @NonNull
  public final ImageView photoFrame;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final LinearLayout schoolNameLayout;

  @NonNull
  public final ImageView studentCard;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvDepartmentsAndMajorName;

  @Bindable
  protected DepartmentsActivity mViewModel;

  /**
   * Receives views the subclass has already located and keeps each in a final field, so a field
   * refers to the same view for the life of the binding. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityDepartmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView cameraView, EditText editName, ImageView exampleImg1,
      ImageView exampleImg2, ConstraintLayout exampleLayout, ShapeTextView nextButton,
      ImageView photoFrame, TextView schoolName, LinearLayout schoolNameLayout,
      ImageView studentCard, TextView tip, ImageView titleImg, ConstraintLayout titleLayout,
      TextView tvDepartmentsAndMajorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.editName = editName;
    this.exampleImg1 = exampleImg1;
    this.exampleImg2 = exampleImg2;
    this.exampleLayout = exampleLayout;
    this.nextButton = nextButton;
    this.photoFrame = photoFrame;
    this.schoolName = schoolName;
    this.schoolNameLayout = schoolNameLayout;
    this.studentCard = studentCard;
    this.tip = tip;
    this.titleImg = titleImg;
    this.titleLayout = titleLayout;
    this.tvDepartmentsAndMajorName = tvDepartmentsAndMajorName;
  }

  /**
   * The concrete subclass implements this and decides whether setting the view model also
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DepartmentsActivity viewModel);

  @Nullable
  public DepartmentsActivity getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. attachToRoot has the usual LayoutInflater
   * meaning, and root may be null when the new view is not attached.
   */
  @NonNull
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or in the two-argument form below, so the layout resource
    // passed to inflateInternal is what ties these factories to the departments layout.
    return ViewDataBinding.<ActivityDepartmentsBinding>inflateInternal(inflater, R.layout.activity_departments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which equals the four-argument form with a null root and
    // attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentsBinding>inflateInternal(inflater, R.layout.activity_departments, null, false, component);
  }

  public static ActivityDepartmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in is expected
    // to be the root of R.layout.activity_departments.
    return (ActivityDepartmentsBinding)bind(component, view, R.layout.activity_departments);
  }
}
