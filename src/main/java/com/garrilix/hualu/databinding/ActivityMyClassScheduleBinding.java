/*
 * Declares typed handles to the views of the class schedule layout plus the view model slot that a
 * concrete subclass fills. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with the activity_my_class_schedule layout, using the default binding
 * component when none is passed, and casts the result to this type. Subclasses must implement
 * setViewModel; getViewModel only reads the protected field that setter writes.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;

public abstract class ActivityMyClassScheduleBinding extends ViewDataBinding {
    @NonNull
    public final ShapeView addClass;
    @NonNull
    public final ConstraintLayout addClassForm;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView headRecyclerView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final RecyclerView topRecyclerView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Marked bindable so notifyPropertyChanged can report changes to it; the subclass's
     * setViewModel writes it and then notifies.
     */
    @Bindable
    protected MyClassScheduleActivity mViewModel;

    /**
     * Receives views already cast by the subclass; the argument order must match, because several
     * parameters share a type (three ConstraintLayouts, two RecyclerViews, two ImageViews) and a
     * swap would still compile while binding the wrong views.
     */
    protected ActivityMyClassScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeView addClass
        , ConstraintLayout addClassForm
        , ImageView backImg
        , ConstraintLayout constraintLayout
        , RecyclerView headRecyclerView
        , ImageView ivArrow
        , LinearLayout tipLayout
        , TextView title
        , ConstraintLayout titleLayout
        , RecyclerView topRecyclerView
        , ViewPager2 viewPager
    ) {
        // _localFieldCount sizes the set of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addClass = addClass;
        this.addClassForm = addClassForm;
        this.backImg = backImg;
        this.constraintLayout = constraintLayout;
        this.headRecyclerView = headRecyclerView;
        this.ivArrow = ivArrow;
        this.tipLayout = tipLayout;
        this.title = title;
        this.titleLayout = titleLayout;
        this.topRecyclerView = topRecyclerView;
        this.viewPager = viewPager;
    }

    /**
     * The implementation must store the activity in mViewModel and schedule a rebind so click
     * listeners follow it.
     */
    public abstract void setViewModel(@Nullable MyClassScheduleActivity viewModel);
    @Nullable
    public MyClassScheduleActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root may be null, in which
        // case nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the type
        // argument only fixes the cast.
        return ViewDataBinding.<ActivityMyClassScheduleBinding>inflateInternal(inflater, R.layout.activity_my_class_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<ActivityMyClassScheduleBinding>inflateInternal(inflater, R.layout.activity_my_class_schedule, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyClassScheduleBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassScheduleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view of this layout; the cast assumes it is this
        // layout's binding.
        return (ActivityMyClassScheduleBinding)bind(bindingComponent, view, R.layout.activity_my_class_schedule);
    }
}
