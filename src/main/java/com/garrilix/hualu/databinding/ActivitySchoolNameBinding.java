/*
 * Declares the typed view handles and the view model slot for the school name layout. A subclass
 * constructor fills the three public view fields once. The static inflate and bind methods create
 * or attach a binding for R.layout.activity_school_name, and the non-deprecated overloads hand
 * DataBindingUtil's default component to the deprecated ones.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.SchoolActivity;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class ActivitySchoolNameBinding extends ViewDataBinding {
    @NonNull
    public final ShapeConstraintLayout addLayout;
    @NonNull
    public final TextView button;
    @NonNull
    public final IndexableLayout indexLayout;
    /**
     * Held here so getViewModel can read it; subclasses assign it through setViewModel.
     */
    @Bindable
    protected SchoolActivity mViewModel;

    protected ActivitySchoolNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeConstraintLayout addLayout
        , TextView button
        , IndexableLayout indexLayout
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.button = button;
        this.indexLayout = indexLayout;
    }
    /**
     * Each subclass decides whether storing a view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SchoolActivity viewModel);
    @Nullable
    public SchoolActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySchoolNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. Whether the result is added to root depends
        // on attachToRoot.
        return ViewDataBinding.<ActivitySchoolNameBinding>inflateInternal(inflater, R.layout.activity_school_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySchoolNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so parent layout parameters are not applied and the view comes back
        // detached.
        return ViewDataBinding.<ActivitySchoolNameBinding>inflateInternal(inflater, R.layout.activity_school_name, null, false, component);
    }
    @NonNull
    public static ActivitySchoolNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of activity_school_name; the layout id lets the
        // base method pick the matching binding.
        return (ActivitySchoolNameBinding)bind(component, view, R.layout.activity_school_name);
    }
}
