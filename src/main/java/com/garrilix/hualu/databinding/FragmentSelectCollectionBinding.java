/*
 * Declares typed fields for the five views of fragment_select_collection and a slot for the
 * SelectCollectionFragment acting as view model. Each inflate overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and ends in inflateInternal with this layout id.
 * The bind overloads wrap an already inflated view. The Impl subclass passes the mapped views in
 * through the constructor and implements setViewModel, whose value the Impl uses to attach the
 * click listener to moreText.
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
import com.garrilix.hualu.circles.fragment.SelectCollectionFragment;

/**
 * Base binding for the compilation picker of the publish screen: the picked compilations, the offered ones, a tip shown when there are none, and the more button that opens the compilation dialog.
 */
public abstract class FragmentSelectCollectionBinding extends ViewDataBinding {
    /**
     * Like the other four view fields, this is assigned once from the mapped views and never
     * changes afterwards.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;
    /**
     * The Impl attaches the fragment's onMoreCollection handler here on each binding pass.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView moreText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectedRecyclerView;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tipLayout;
    @Bindable
    protected SelectCollectionFragment mViewModel;

    /**
     * The Impl passes 0 for _localFieldCount because it observes no fields. View arguments arrive
     * in the order declared above.
     */
    protected FragmentSelectCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView labelRecyclerView
        , com.hjq.shape.view.ShapeTextView moreText
        , androidx.recyclerview.widget.RecyclerView selectedRecyclerView
        , android.widget.TextView text
        , androidx.constraintlayout.widget.ConstraintLayout tipLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelRecyclerView = labelRecyclerView;
        this.moreText = moreText;
        this.selectedRecyclerView = selectedRecyclerView;
        this.text = text;
        this.tipLayout = tipLayout;
    }

    public abstract void setViewModel(@Nullable SelectCollectionFragment viewModel);

    @Nullable
    public SelectCollectionFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSelectCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params. When true, the tree is
        // added to root.
        return ViewDataBinding.<FragmentSelectCollectionBinding>inflateInternal(inflater, R.layout.fragment_select_collection, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return ViewDataBinding.<FragmentSelectCollectionBinding>inflateInternal(inflater, R.layout.fragment_select_collection, null, false, component);
    }
    public static FragmentSelectCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result. The cast succeeds only if the view was inflated from
        // fragment_select_collection.
        return (FragmentSelectCollectionBinding)bind(component, view, R.layout.fragment_select_collection);
    }
}
