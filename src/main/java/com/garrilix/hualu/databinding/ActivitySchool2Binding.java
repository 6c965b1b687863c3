/*
 * Declares the binding for the activity_school2 layout: it exposes the layout's views as public
 * final fields and holds a bindable SchoolActivity2 view model whose setter a subclass supplies.
 * The static inflate and bind overloads create the binding from an inflater or an existing view.
 * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.SchoolActivity2;

public abstract class ActivitySchool2Binding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout addLayout;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final TextView button;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText editText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView tip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

    /**
     * Holds the view model for the subclass; getViewModel reads it, and it is null until
     * setViewModel runs.
     */
    @Bindable
    protected SchoolActivity2 mViewModel;

    /**
     * The view parameters follow field order, not bindings-slot order, so the subclass must cast
     * each slot into the matching parameter position.
     */
    protected ActivitySchool2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.layout.ShapeConstraintLayout addLayout
        , android.widget.ImageView back
        , TextView button
        , com.hjq.shape.view.ShapeEditText editText
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView tip
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.back = back;
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tip = tip;
        this.titleLayout = titleLayout;
    }
    public abstract void setViewModel(@Nullable SchoolActivity2 viewModel);

    @Nullable
    public SchoolActivity2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySchool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the inflated view is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySchool2Binding>inflateInternal(inflater, R.layout.activity_school2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySchool2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchool2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and a false flag, the inflated view is left unattached and the caller
        // attaches getRoot().
        return ViewDataBinding.<ActivitySchool2Binding>inflateInternal(inflater, R.layout.activity_school2, null, false, component);
    }
    public static ActivitySchool2Binding bind(@NonNull View view) {
        // Binds an already inflated activity_school2 view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySchool2Binding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result for the activity_school2 layout to this type.
        return (ActivitySchool2Binding)bind(component, view, R.layout.activity_school2);
    }
}
