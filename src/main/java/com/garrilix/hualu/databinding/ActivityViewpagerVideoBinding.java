/*
 * Abstract binding for the activity_viewpager_video layout: it holds the back ImageView and the
 * ViewPager2 taken from the inflated tree, plus a bindable ListVideoActivity whose setViewModel a
 * subclass implements. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_viewpager_video. The
 * shorter overloads only add DataBindingUtil's default component. Use inflate to build a new view
 * tree and bind to wrap a root view that is already inflated from this layout.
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
import com.garrilix.hualu.video.ListVideoActivity;

/**
 * Base binding for the full-screen video pager: the vertical pager and the back button over it.
 */
public abstract class ActivityViewpagerVideoBinding extends ViewDataBinding {
    /**
     * Final and non-null: set once by the constructor from the view the subclass located.
     */
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected ListVideoActivity mViewModel;

    protected ActivityViewpagerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by ActivityViewpagerVideoBindingImpl, which stores the value, sets a dirty bit
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ListVideoActivity viewModel);

    @Nullable
    public ListVideoActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root; when false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityViewpagerVideoBinding>inflateInternal(inflater, R.layout.activity_viewpager_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityViewpagerVideoBinding>inflateInternal(inflater, R.layout.activity_viewpager_video, null, false, component);
    }
    public static ActivityViewpagerVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewpagerVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what the base bind returns for this layout id; view is expected to be the root of
        // an activity_viewpager_video tree.
        return (ActivityViewpagerVideoBinding)bind(component, view, R.layout.activity_viewpager_video);
    }
}
