/*
 * Declares typed handles for the message search screen: five public view fields, each filled once
 * through the constructor by a subclass. The bindable SearchHistoryMessageActivity is exposed
 * through getViewModel, and the subclass implements setViewModel. The static inflate and bind
 * methods create or attach a binding for R.layout.activity_search_message. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity;

public abstract class ActivitySearchMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RelativeLayout clearView;
    @NonNull
    public final ShapeEditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Written by subclasses through setViewModel and read back by getViewModel.
     */
    @Bindable
    protected SearchHistoryMessageActivity mViewModel;

    protected ActivitySearchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , RelativeLayout clearView
        , ShapeEditText editText
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // The field count tells the base class how many observable fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clearView = clearView;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Each subclass decides whether storing a new view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SearchHistoryMessageActivity viewModel);
    @Nullable
    public SearchHistoryMessageActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_search_message with root supplying layout parameters. The view is
        // added to root only when attachToRoot is true.
        return ViewDataBinding.<ActivitySearchMessageBinding>inflateInternal(inflater, R.layout.activity_search_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySearchMessageBinding>inflateInternal(inflater, R.layout.activity_search_message, null, false, component);
    }
    @NonNull
    public static ActivitySearchMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_search_message for the result to match this type.
        return (ActivitySearchMessageBinding)bind(component, view, R.layout.activity_search_message);
    }
}
