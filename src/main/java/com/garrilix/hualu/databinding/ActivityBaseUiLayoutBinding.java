/*
 * Typed binding for the base UI layout. It exposes the back and right-hand button containers, the
 * header, the content container, the right-side text and icon, the title view and a bindable
 * BaseUiActivity. The static inflate overloads inflate the layout resource with or without a
 * parent, and the bind overloads wrap an existing root view. The forms without a component
 * argument use the default binding component, and setViewModel is left to the concrete subclass.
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
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.view.WordSpaceTextView;

public abstract class ActivityBaseUiLayoutBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected BaseUiActivity mViewModel;

    public final RelativeLayout back;

    public final LinearLayout content;

    public final RelativeLayout headView;

    public final RelativeLayout rightButton;

    public final TextView rightText;

    public final ImageView rightView;

    public final WordSpaceTextView titleText;

    /**
     * The view arguments are stored in the order given, so a subclass must pass them in this
     * parameter order.
     */
    protected ActivityBaseUiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout back,
        LinearLayout content, RelativeLayout headView, RelativeLayout rightButton, TextView rightText,
        ImageView rightView, WordSpaceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.content = content;
        this.headView = headView;
        this.rightButton = rightButton;
        this.rightText = rightText;
        this.rightView = rightView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable BaseUiActivity viewModel);

    @Nullable
    public BaseUiActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // parameters.
        return ViewDataBinding.<ActivityBaseUiLayoutBinding>inflateInternal(inflater, R.layout.activity_base_ui_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ActivityBaseUiLayoutBinding>inflateInternal(inflater, R.layout.activity_base_ui_layout, null, false, component);
    }

    public static ActivityBaseUiLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseUiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, and the result is cast to this binding type.
        return (ActivityBaseUiLayoutBinding)bind(component, view, R.layout.activity_base_ui_layout);
    }
}
