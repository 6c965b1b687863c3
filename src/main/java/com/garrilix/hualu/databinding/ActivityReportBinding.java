/*
 * Holds typed references to the report screen's three named views and its ReportActivity. Its
 * static inflate and bind entry points all pass R.layout.activity_report to the library. The
 * non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones that take a component explicitly. A subclass supplies setViewModel, and
 * getViewModel returns whatever that subclass stored in mViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeTextView bottom;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText editText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Null until setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.garrilix.hualu.circles.activity.ReportActivity mViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observed fields, and the view
     * arguments become the public final fields.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView bottom
        , com.hjq.shape.view.ShapeEditText editText
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.garrilix.hualu.circles.activity.ReportActivity viewModel);
    @Nullable
    public com.garrilix.hualu.circles.activity.ReportActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }
    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must come from activity_report.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
