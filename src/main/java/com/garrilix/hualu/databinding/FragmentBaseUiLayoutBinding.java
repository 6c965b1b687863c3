/*
 * Abstract binding for fragment_base_ui_layout. It exposes back, content and rightButton, passed
 * in by the subclass constructor, and a nullable BaseUiFragment view model that the subclass wires
 * to the click handlers. Callers get an instance through inflate, which creates the views, or
 * through bind, which attaches to views already inflated from this layout. Both delegate to
 * ViewDataBinding with R.layout.fragment_base_ui_layout.
 */
package com.garrilix.hualu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiFragment;

/**
 * Typed access to fragment_base_ui_layout with a BaseUiFragment variable: a header with a back
 * view and a right button, and the content container the fragment fills.
 */
public abstract class FragmentBaseUiLayoutBinding extends ViewDataBinding {

    @Bindable
    protected BaseUiFragment mViewModel;

    @NonNull
    public final ImageView back;

    /**
     * The container the fragment fills; the binding itself sets nothing on it.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RelativeLayout rightButton;

    protected FragmentBaseUiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, LinearLayout content, RelativeLayout rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.content = content;
        this.rightButton = rightButton;
    }

    public abstract void setViewModel(@Nullable BaseUiFragment viewModel);

    @Nullable
    public BaseUiFragment getViewModel() {
        // Null before setViewModel, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root, which must then be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBaseUiLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_ui_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root element's layout params are ignored until the caller
        // adds the view to a container.
        return ViewDataBinding.<FragmentBaseUiLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_ui_layout, null, false, component);
    }

    public static FragmentBaseUiLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseUiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding being created for the fragment_base_ui_layout id passed
        // here.
        return (FragmentBaseUiLayoutBinding)bind(component, view, R.layout.fragment_base_ui_layout);
    }
}
