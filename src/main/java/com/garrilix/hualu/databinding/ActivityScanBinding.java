/*
 * Exposes the scan screen's button layout and ZXingView as public fields, along with a
 * ScanActivity view model. Its static inflate and bind entry points all resolve
 * R.layout.activity_scan. The non-deprecated overloads supply DataBindingUtil's default component
 * and forward to deprecated ones that take the component explicitly. A subclass supplies
 * setViewModel, and getViewModel returns whatever that subclass stored in mViewModel.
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

public abstract class ActivityScanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout buttonLayout;
    @NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView scanView;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    @Bindable
    protected com.garrilix.hualu.mycenter.activity.ScanActivity mViewModel;

    /**
     * The two view arguments become the final fields; _localFieldCount is passed on to the base
     * class.
     */
    protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout buttonLayout
        , cn.bingoogolapple.qrcode.zxing.ZXingView scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.scanView = scanView;
    }
    public abstract void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.ScanActivity viewModel);
    @Nullable
    public com.garrilix.hualu.mycenter.activity.ScanActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned root is not attached to
        // any container.
        return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
    }
    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning a binding for activity_scan, so the view must come
        // from that layout.
        return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
    }
}
