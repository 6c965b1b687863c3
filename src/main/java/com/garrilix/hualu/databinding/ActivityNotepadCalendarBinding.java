/*
 * Declares the typed view holder for the notepad calendar screen: one final field for each view
 * with an id in activity_notepad_calendar, plus a bindable NotepadCalendarActivity reference used
 * as the view model. The static inflate overloads turn the layout resource into a binding. The
 * bind overloads attach to a view that was already inflated from that layout. The short forms fill
 * in the default binding component and delegate to the longer ones, and a concrete subclass
 * supplies setViewModel and the view wiring.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity;
import com.garrilix.hualu.view.CustomMonthCalendar;
import com.garrilix.hualu.view.WeekBar;

/**
 * Abstract so that a subclass decides which views react when the view model changes; every view
 * field is final and filled once in the constructor.
 */
public abstract class ActivityNotepadCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView englishMonth;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView month;

  @NonNull
  public final CustomMonthCalendar monthCalendar;

  @NonNull
  public final ConstraintLayout notepadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  @NonNull
  public final WeekBar week;

  @NonNull
  public final TextView year;

  @NonNull
  public final LinearLayout yearLayout;

  /**
   * Null until the subclass's setViewModel stores an activity; getViewModel returns it as is, null
   * included.
   */
  @Bindable
  protected NotepadCalendarActivity mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree, in exactly this
   * parameter order; passing them in another order would assign views to the wrong fields.
   */
  protected ActivityNotepadCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView date, TextView englishMonth, View line, LottieAnimationView lottieView,
      TextView month, CustomMonthCalendar monthCalendar, ConstraintLayout notepadLayout,
      RecyclerView recyclerView, View view, WeekBar week, TextView year, LinearLayout yearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.date = date;
    this.englishMonth = englishMonth;
    this.line = line;
    this.lottieView = lottieView;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.notepadLayout = notepadLayout;
    this.recyclerView = recyclerView;
    this.view = view;
    this.week = week;
    this.year = year;
    this.yearLayout = yearLayout;
  }

  public abstract void setViewModel(@Nullable NotepadCalendarActivity viewModel);

  @Nullable
  public NotepadCalendarActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNotepadCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_notepad_calendar under root, attaching it only when attachToRoot is true,
    // and builds the binding from the resulting view.
    return ViewDataBinding.<ActivityNotepadCalendarBinding>inflateInternal(inflater, R.layout.activity_notepad_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotepadCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotepadCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against a container, and the
    // view is returned unattached.
    return ViewDataBinding.<ActivityNotepadCalendarBinding>inflateInternal(inflater, R.layout.activity_notepad_calendar, null, false, component);
  }

  public static ActivityNotepadCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotepadCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated elsewhere; the cast assumes that view came from
    // activity_notepad_calendar.
    return (ActivityNotepadCalendarBinding)bind(component, view, R.layout.activity_notepad_calendar);
  }
}
