/*
 * Declares the binding for the activity_school_auth_detail layout: it exposes its text views and
 * rounded image view as public final fields and holds a bindable SchoolAuthDetailActivity view
 * model whose setter a subclass implements. The static inflate and bind overloads create the
 * binding from a LayoutInflater or an existing view. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones.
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
import com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity;

public abstract class ActivitySchoolAuthDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView department;
    @NonNull
    public final com.itheima.roundedimageview.RoundedImageView imageView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView schoolName;

    /**
     * This is null until a subclass's setViewModel stores a value, and getViewModel returns it as
     * is.
     */
    @Bindable
    protected SchoolAuthDetailActivity mViewModel;

    /**
     * Receives views that the subclass has located in its bindings array and keeps each in a final
     * field.
     */
    protected ActivitySchoolAuthDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView department
        , com.itheima.roundedimageview.RoundedImageView imageView
        , TextView name
        , TextView schoolName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.department = department;
        this.imageView = imageView;
        this.name = name;
        this.schoolName = schoolName;
    }
    public abstract void setViewModel(@Nullable SchoolAuthDetailActivity viewModel);

    @Nullable
    public SchoolAuthDetailActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySchoolAuthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolAuthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent, adds it only when attachToRoot is true, and
        // returns the binding typed by the generic argument.
        return ViewDataBinding.<ActivitySchoolAuthDetailBinding>inflateInternal(inflater, R.layout.activity_school_auth_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySchoolAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolAuthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and a false attach flag, the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<ActivitySchoolAuthDetailBinding>inflateInternal(inflater, R.layout.activity_school_auth_detail, null, false, component);
    }
    public static ActivitySchoolAuthDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySchoolAuthDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view against this layout and narrows the result to
        // this type.
        return (ActivitySchoolAuthDetailBinding)bind(component, view, R.layout.activity_school_auth_detail);
    }
}
