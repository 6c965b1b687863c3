/*
 * Declares typed view references and a view-model slot for the activity_sex layout, leaving
 * setViewModel to a concrete subclass. Every static inflate and bind method ends in a
 * ViewDataBinding helper with the activity_sex layout id. The overloads without a component
 * argument fill in DataBindingUtil's default component.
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

import com.garrilix.hualu.login.activity.SexActivity;

public abstract class ActivitySexBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText editNick;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView man;
    @NonNull
    public final android.widget.ImageView nan;
    @NonNull
    public final android.widget.ImageView nv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sexLayout;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout shapeView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final android.widget.TextView woman;
    @Bindable
    protected SexActivity mViewModel;

    /**
     * Each view arrives already cast and is stored in a final field, so the references stay fixed
     * for the life of the binding. The three ImageView and two ConstraintLayout parameters share
     * types, so a caller that swaps their order still compiles but binds the wrong views.
     */
    protected ActivitySexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText editNick
        , android.widget.ImageView imageView
        , android.widget.TextView man
        , android.widget.ImageView nan
        , android.widget.ImageView nv
        , androidx.constraintlayout.widget.ConstraintLayout sexLayout
        , com.hjq.shape.layout.ShapeLinearLayout shapeView
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , android.widget.TextView woman
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.editNick = editNick;
        this.imageView = imageView;
        this.man = man;
        this.nan = nan;
        this.nv = nv;
        this.sexLayout = sexLayout;
        this.shapeView = shapeView;
        this.titleLayout = titleLayout;
        this.woman = woman;
    }

    public abstract void setViewModel(@Nullable SexActivity ViewModel);

    @Nullable
    public SexActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_sex with an optional parent; when attachToRoot is true, the inflated
        // hierarchy is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySexBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_sex, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the layout is inflated without being
        // attached to anything.
        return ViewDataBinding.<ActivitySexBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_sex, null, false, component);
    }
    public static ActivitySexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySexBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from the activity_sex
        // layout.
        return (ActivitySexBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_sex);
    }
}
