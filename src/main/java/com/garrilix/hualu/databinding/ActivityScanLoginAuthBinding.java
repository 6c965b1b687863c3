/*
 * Declares the binding for the activity_scan_login_auth layout: it exposes the layout's views as
 * public final fields and holds a bindable ScanLoginAuthorizationActivity view model, and leaves
 * setViewModel to a subclass. The static inflate and bind overloads create the binding from a
 * LayoutInflater or an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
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
import com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity;

public abstract class ActivityScanLoginAuthBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeTextView button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final TextView tips;

    /**
     * The subclass's setViewModel stores this value, and getViewModel returns it unchanged; it is
     * null until set.
     */
    @Bindable
    protected ScanLoginAuthorizationActivity mViewModel;

    /**
     * Receives views that the subclass has already located in its mapped bindings array.
     */
    protected ActivityScanLoginAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView button
        , android.widget.ImageView imageView
        , TextView tips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.tips = tips;
    }
    public abstract void setViewModel(@Nullable ScanLoginAuthorizationActivity viewModel);

    @Nullable
    public ScanLoginAuthorizationActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityScanLoginAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanLoginAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the given parent with the given attach flag
        // and returns the binding typed by the generic argument.
        return ViewDataBinding.<ActivityScanLoginAuthBinding>inflateInternal(inflater, R.layout.activity_scan_login_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScanLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanLoginAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and a false attach flag, the inflated view is left unattached, so the
        // caller must add getRoot() itself.
        return ViewDataBinding.<ActivityScanLoginAuthBinding>inflateInternal(inflater, R.layout.activity_scan_login_auth, null, false, component);
    }
    public static ActivityScanLoginAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScanLoginAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against the activity_scan_login_auth layout and narrows
        // the result to this type.
        return (ActivityScanLoginAuthBinding)bind(component, view, R.layout.activity_scan_login_auth);
    }
}
