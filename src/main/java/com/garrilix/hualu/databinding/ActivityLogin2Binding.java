/*
 * Abstract binding for activity_login2 that exposes eight views (two inputs, one image and five
 * text views) and a bindable LoginActivity2. The subclass maps the views, passes them to the
 * constructor in parameter order, and is the only writer of the view model through setViewModel.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id.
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

import com.garrilix.hualu.login.activity.LoginActivity2;

/**
 * Holds the views of layout activity_login2 (SMS login) and the LoginActivity2 variable.
 * Every view field is final and assigned once in the constructor.
 */
public abstract class ActivityLogin2Binding extends ViewDataBinding {

    /**
     * An ImageView, not a CheckBox; the subclass gives it a click listener.
     */
    @NonNull
    public final android.widget.ImageView checkBox;
    /**
     * This input and editPhone get no listener or value from the binding.
     */
    @NonNull
    public final android.widget.EditText editCode;
    @NonNull
    public final android.widget.EditText editPhone;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView qqLogin;
    @NonNull
    public final android.widget.TextView sendButton;
    /**
     * Mapped by id; no listener is set on it.
     */
    @NonNull
    public final android.widget.TextView tvServicePrivate;
    @NonNull
    public final android.widget.TextView weChatLogin;
    /**
     * Written by the subclass's setViewModel; stays null until that is called.
     */
    @Bindable
    protected LoginActivity2 mViewModel;

    /**
     * The parameter order must match the subclass's super call, which passes slots 3, 7, 6, 2, 5,
     * 1, 8 and 4 in this order.
     */
    protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkBox
        , android.widget.EditText editCode
        , android.widget.EditText editPhone
        , android.widget.TextView loginButton
        , android.widget.TextView qqLogin
        , android.widget.TextView sendButton
        , android.widget.TextView tvServicePrivate
        , android.widget.TextView weChatLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.loginButton = loginButton;
        this.qqLogin = qqLogin;
        this.sendButton = sendButton;
        this.tvServicePrivate = tvServicePrivate;
        this.weChatLogin = weChatLogin;
    }

    /**
     * The subclass's version also sets a dirty flag and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginActivity2 ViewModel);

    @Nullable
    public LoginActivity2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_login2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, com.garrilix.hualu.R.layout.activity_login2, null, false, component);
    }
    public static ActivityLogin2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of activity_login2.
        return (ActivityLogin2Binding)bind(component, view, com.garrilix.hualu.R.layout.activity_login2);
    }
}
