/*
 * Typed holder for the long-article editor layout: the constructor keeps the bold switch, the
 * rich-text field and the title field handed over by a concrete subclass, beside a bindable
 * ReleaseArticlesActivity reference. Instances come from inflating activity_release_articles or
 * binding an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms that do the work.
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
import com.garrilix.hualu.circles.activity.ReleaseArticlesActivity;

/**
 * Base binding for the long-article editor: the title field, the rich-text body and the bold switch.
 */
public abstract class ActivityReleaseArticlesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView boldText;
    /**
     * Typed as the app's RichEditText, so callers reach its own methods without a cast.
     */
    @NonNull
    public final com.garrilix.hualu.richedit.RichEditText editText;
    @NonNull
    public final android.widget.EditText titleEdit;
    @Bindable
    protected ReleaseArticlesActivity mViewModel;

    /**
     * The three views must come from one inflated root; _localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    protected ActivityReleaseArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView boldText
        , com.garrilix.hualu.richedit.RichEditText editText
        , android.widget.EditText titleEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boldText = boldText;
        this.editText = editText;
        this.titleEdit = titleEdit;
    }

    /**
     * Subclasses define what a new activity triggers; the value is kept in mViewModel for
     * getViewModel.
     */
    public abstract void setViewModel(@Nullable ReleaseArticlesActivity viewModel);

    @Nullable
    public ReleaseArticlesActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReleaseArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the views join root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReleaseArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReleaseArticlesBinding>inflateInternal(inflater, R.layout.activity_release_articles, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReleaseArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReleaseArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root is detached.
        return ViewDataBinding.<ActivityReleaseArticlesBinding>inflateInternal(inflater, R.layout.activity_release_articles, null, false, component);
    }
    public static ActivityReleaseArticlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReleaseArticlesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_release_articles.
        return (ActivityReleaseArticlesBinding)bind(component, view, R.layout.activity_release_articles);
    }
}
