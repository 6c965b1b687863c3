/*
 * Declares the typed view handles and the EditSchoolMallAddressActivity variable for the
 * activity_edit_school_mall_address layout. Static factories either inflate that layout or attach
 * to a root that is already inflated. Each inflate and bind overload without a component forwards
 * to its component-taking twin with DataBindingUtil.getDefaultComponent(), and those call into
 * ViewDataBinding, which builds the concrete subclass. That subclass supplies the views in
 * constructor order and implements setViewModel, the only writer of mViewModel here.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity;

/**
 * Holds the 10 views of layout activity_edit_school_mall_address and the
 * EditSchoolMallAddressActivity variable. Every view field is final and set exactly once in the
 * constructor.
 */
public abstract class ActivityEditSchoolMallAddressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addLayout;
    @NonNull
    public final LinearLayout addressInfo;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final EditText editAddress;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final TextView nan;
    @NonNull
    public final TextView nv;
    @NonNull
    public final TextView school;
    @NonNull
    public final TextView schoolDetail;
    /**
     * Written by the subclass's setViewModel; null until that runs.
     */
    @Bindable
    protected EditSchoolMallAddressActivity mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes views.
     */
    protected ActivityEditSchoolMallAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addLayout
        , LinearLayout addressInfo
        , TextView deleteButton
        , EditText editAddress
        , EditText editName
        , EditText editPhone
        , TextView nan
        , TextView nv
        , TextView school
        , TextView schoolDetail
    ) {
        // Java requires the super call first; _localFieldCount is the number of observable fields
        // the subclass tracks, and ActivityEditSchoolMallAddressBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.addressInfo = addressInfo;
        this.deleteButton = deleteButton;
        this.editAddress = editAddress;
        this.editName = editName;
        this.editPhone = editPhone;
        this.nan = nan;
        this.nv = nv;
        this.school = school;
        this.schoolDetail = schoolDetail;
    }

    /**
     * Null is accepted; in ActivityEditSchoolMallAddressBindingImpl it removes every click handler
     * at the next rebind.
     */
    public abstract void setViewModel(@Nullable EditSchoolMallAddressActivity ViewModel);

    @Nullable
    public EditSchoolMallAddressActivity getViewModel() {
        // Returns the value last passed to setViewModel or setVariable, or null before either
        // runs.
        return mViewModel;
    }

    @NonNull
    public static ActivityEditSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with a null root the layout
        // params of the XML root are not applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and returns the binding created for the new root view.
        return ViewDataBinding.<ActivityEditSchoolMallAddressBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_edit_school_mall_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root, for example
        // through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditSchoolMallAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditSchoolMallAddressBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_edit_school_mall_address, null, false, component);
    }
    public static ActivityEditSchoolMallAddressBinding bind(@NonNull View view) {
        // Works only on a view that is the root of this layout, because the overload below casts
        // the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditSchoolMallAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_edit_school_mall_address layout.
        return (ActivityEditSchoolMallAddressBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_edit_school_mall_address);
    }
}
