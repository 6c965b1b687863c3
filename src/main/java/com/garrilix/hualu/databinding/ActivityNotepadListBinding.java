/*
 * Declares the typed view holder for the notepad list screen. It has final fields for the back and
 * calendar icons, the button, the text field and its container, the list inside its refresh
 * layout, the sticky header container, the title layout and a shape view, plus a bindable
 * NotepadListActivity reference. The inflate and bind overloads build it from
 * activity_notepad_list, with the shorter forms passing the default binding component on to the
 * longer ones. The subclass supplies setViewModel and the click wiring.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.stickylist.StickyHeadContainer;

/**
 * Abstract so that the subclass decides which views get listeners; each view field is assigned
 * exactly once in the constructor.
 */
public abstract class ActivityNotepadListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ShapeLinearLayout button;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ShapeConstraintLayout editTextParentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final StickyHeadContainer shc;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Null until setViewModel runs; the subclass reads it to route the icon and button taps.
   */
  @Bindable
  protected NotepadListActivity mViewModel;

  /**
   * Each view is stored once here; the subclass must pass them in exactly this order, or fields
   * would hold the wrong views.
   */
  protected ActivityNotepadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ShapeLinearLayout button, ImageView calendarIcon, EditText editText,
      ShapeConstraintLayout editTextParentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ShapeView shapeView, StickyHeadContainer shc,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.button = button;
    this.calendarIcon = calendarIcon;
    this.editText = editText;
    this.editTextParentLayout = editTextParentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shapeView = shapeView;
    this.shc = shc;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable NotepadListActivity viewModel);

  @Nullable
  public NotepadListActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotepadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally, or null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_notepad_list under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityNotepadListBinding>inflateInternal(inflater, R.layout.activity_notepad_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotepadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout params are not resolved, and the view comes back
    // unattached.
    return ViewDataBinding.<ActivityNotepadListBinding>inflateInternal(inflater, R.layout.activity_notepad_list, null, false, component);
  }

  public static ActivityNotepadListBinding bind(@NonNull View view) {
    // Builds a binding around a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotepadListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from activity_notepad_list.
    return (ActivityNotepadListBinding)bind(component, view, R.layout.activity_notepad_list);
  }
}
