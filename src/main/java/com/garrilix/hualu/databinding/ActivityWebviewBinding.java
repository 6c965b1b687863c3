/*
 * Exposes the root LinearLayout of the web view screen layout and holds a BaseWebViewActivity as
 * the layout's binding variable. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.activity_webview, filling in
 * DataBindingUtil.getDefaultComponent() where no component is passed. The bind overloads wrap a
 * view tree that already exists. The subclass implements setViewModel.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseWebViewActivity;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @Bindable
    protected BaseWebViewActivity mViewModel;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout content) {
      super(_bindingComponent, _root, _localFieldCount);
      this.content = content;
    }

    public abstract void setViewModel(@Nullable BaseWebViewActivity viewModel);

    @Nullable
    public BaseWebViewActivity getViewModel() {
      return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root element's layout parameters are not applied.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }

    /**
     * The view should be the root of a tree inflated from R.layout.activity_webview.
     */
    public static ActivityWebviewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because the inherited bind returns a general ViewDataBinding.
      return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
    }
  }
