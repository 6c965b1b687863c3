/*
 * Holds typed references to the five views of activity_binding_phone, the back image, the phone
 * and code fields and the send and login texts, plus the BindingPhoneActivity variable. The
 * protected constructor receives views a subclass has already found, and storing the variable is
 * left to that subclass's setViewModel. The static inflate overloads inflate the layout by id and
 * the bind overloads wrap a view that is already inflated; the overloads without a component fall
 * through to DataBindingUtil's default component.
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

import com.garrilix.hualu.login.activity.BindingPhoneActivity;

/**
 * Holds the views of layout activity_binding_phone (binding a phone after a social login) and the
 * BindingPhoneActivity variable.
 * Every view field is final and assigned once in the constructor.
 */
public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText editCode;
    @NonNull
    public final android.widget.EditText editPhone;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView sendButton;
    /**
     * Written by the subclass's setViewModel; stays null until that is called.
     */
    @Bindable
    protected BindingPhoneActivity mViewModel;

    protected ActivityBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText editCode
        , android.widget.EditText editPhone
        , android.widget.TextView loginButton
        , android.widget.TextView sendButton
    ) {
        // The local field count goes to ViewDataBinding first; the caller must pass the five views
        // in parameter order, and since they share types in pairs (two EditText, two TextView) a
        // swapped pair would still compile and silently bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.loginButton = loginButton;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(@Nullable BindingPhoneActivity ViewModel);

    @Nullable
    public BindingPhoneActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate call ends in one of the two deprecated overloads, which hand this layout's
        // id to ViewDataBinding.inflateInternal.
        return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_binding_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied and the caller places the root itself.
        return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_binding_phone, null, false, component);
    }
    public static ActivityBindingPhoneBinding bind(@NonNull View view) {
        // bind without a component uses the default component, matching the component-less inflate
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException only if the binding found for this layout id is of
        // another class.
        return (ActivityBindingPhoneBinding)bind(component, view, com.garrilix.hualu.R.layout.activity_binding_phone);
    }
}
