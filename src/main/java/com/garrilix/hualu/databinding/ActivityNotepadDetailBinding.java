/*
 * Declares the typed view holder for the notepad detail screen: final fields for the count text,
 * the date layout and the list, plus a bindable NotepadDetailActivity reference. The inflate and
 * bind overloads build it from activity_notepad_detail; the shorter forms pass the default binding
 * component on to the longer ones. The concrete subclass decides what setViewModel does with the
 * activity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.NotepadDetailActivity;

public abstract class ActivityNotepadDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores an activity; getViewModel returns it unchanged.
   */
  @Bindable
  protected NotepadDetailActivity mViewModel;

  /**
   * Views arrive already found in the inflated tree and are stored once; the subclass must pass
   * them in this parameter order.
   */
  protected ActivityNotepadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, ConstraintLayout dateLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.dateLayout = dateLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable NotepadDetailActivity viewModel);

  @Nullable
  public NotepadDetailActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotepadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered globally with DataBindingUtil, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_notepad_detail under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityNotepadDetailBinding>inflateInternal(inflater, R.layout.activity_notepad_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotepadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved, and the view comes back
    // unattached.
    return ViewDataBinding.<ActivityNotepadDetailBinding>inflateInternal(inflater, R.layout.activity_notepad_detail, null, false, component);
  }

  public static ActivityNotepadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotepadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_notepad_detail.
    return (ActivityNotepadDetailBinding)bind(component, view, R.layout.activity_notepad_detail);
  }
}
