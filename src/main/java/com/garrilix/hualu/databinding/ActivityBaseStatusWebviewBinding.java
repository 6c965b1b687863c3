/*
 * Typed binding for the web-view status layout. It exposes the back icon, content container,
 * right-side text, title bar and title text, along with a bindable BaseStatusWebViewActivity.
 * Instances come from the static inflate overloads, which inflate the layout resource, or from
 * bind on a root view that is already inflated. The subclass implements setViewModel and wires the
 * back icon to the view model.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;

public abstract class ActivityBaseStatusWebviewBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; the subclass reads it when it wires the back listener.
     */
    @Bindable
    protected BaseStatusWebViewActivity mViewModel;

    public final ImageView back;

    public final LinearLayout content;

    public final TextView rightView;

    public final RelativeLayout titleLayout;

    public final TextView titleText;

    /**
     * The subclass passes views from its bindings array in this parameter order, so the two orders
     * must match.
     */
    protected ActivityBaseStatusWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, LinearLayout content, TextView rightView, RelativeLayout titleLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.content = content;
        this.rightView = rightView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BaseStatusWebViewActivity viewModel);

    @Nullable
    public BaseStatusWebViewActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBaseStatusWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseStatusWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityBaseStatusWebviewBinding>inflateInternal(inflater, R.layout.activity_base_status_webview, null, false, component);
    }

    @NonNull
    public static ActivityBaseStatusWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseStatusWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // parameters.
        return ViewDataBinding.<ActivityBaseStatusWebviewBinding>inflateInternal(inflater, R.layout.activity_base_status_webview, root, attachToRoot, component);
    }

    public static ActivityBaseStatusWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseStatusWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this layout, and the result is cast to this binding type.
        return (ActivityBaseStatusWebviewBinding)bind(component, view, R.layout.activity_base_status_webview);
    }
}
