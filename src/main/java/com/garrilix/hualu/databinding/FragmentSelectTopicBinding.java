/*
 * Declares typed fields for the three views of fragment_select_topic and a slot for the
 * SelectTopicFragment acting as view model. Every inflate overload resolves to inflateInternal
 * with this layout id, adding the default component when none is given. The bind overloads wrap an
 * existing view. The Impl subclass supplies the views and uses the stored fragment to attach the
 * more button's click handler.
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
import com.garrilix.hualu.circles.fragment.SelectTopicFragment;

/**
 * Base binding for the topic picker of the publish screen: the picked topics in a row, the offered topics below, and the more button that opens the topic dialog.
 */
public abstract class FragmentSelectTopicBinding extends ViewDataBinding {
    /**
     * Like the other view fields, this is set once in the constructor from the mapped views.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;
    /**
     * The Impl sets the fragment's onMoreTopic handler on this view.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView moreText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectedRecyclerView;
    @Bindable
    protected SelectTopicFragment mViewModel;

    /**
     * View arguments come in the same order as the fields. The Impl passes 0 for _localFieldCount.
     */
    protected FragmentSelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView labelRecyclerView
        , com.hjq.shape.view.ShapeTextView moreText
        , androidx.recyclerview.widget.RecyclerView selectedRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelRecyclerView = labelRecyclerView;
        this.moreText = moreText;
        this.selectedRecyclerView = selectedRecyclerView;
    }

    public abstract void setViewModel(@Nullable SelectTopicFragment viewModel);

    @Nullable
    public SelectTopicFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. It is used as the parent only when attachToRoot is true; otherwise it
        // just supplies layout params.
        return ViewDataBinding.<FragmentSelectTopicBinding>inflateInternal(inflater, R.layout.fragment_select_topic, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return ViewDataBinding.<FragmentSelectTopicBinding>inflateInternal(inflater, R.layout.fragment_select_topic, null, false, component);
    }
    public static FragmentSelectTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_select_topic.
        return (FragmentSelectTopicBinding)bind(component, view, R.layout.fragment_select_topic);
    }
}
