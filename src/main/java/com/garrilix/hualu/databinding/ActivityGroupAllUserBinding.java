/*
 * Exposes the single RecyclerView of activity_group_all_user, plus the inflate and bind entry
 * points for that layout, with a GroupAllUserInfoActivity slot for a subclass to fill. Every
 * factory forwards to ViewDataBinding.inflateInternal or bind with this layout id. When no
 * component is given, it uses DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityGroupAllUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.garrilix.hualu.rongim.activity.GroupAllUserInfoActivity mViewModel;

    /**
     * recyclerView is the only view this binding holds; the subclass takes it from slot 0, the
     * layout's root.
     */
    protected ActivityGroupAllUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.garrilix.hualu.rongim.activity.GroupAllUserInfoActivity viewModel);
    @Nullable
    public com.garrilix.hualu.rongim.activity.GroupAllUserInfoActivity getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root.
     */
    @NonNull
    public static ActivityGroupAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupAllUserBinding>inflateInternal(inflater, R.layout.activity_group_all_user, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static ActivityGroupAllUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupAllUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupAllUserBinding>inflateInternal(inflater, R.layout.activity_group_all_user, null, false, component);
    }
    /**
     * The view must be the root of an activity_group_all_user tree.
     */
    @NonNull
    public static ActivityGroupAllUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupAllUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type.
        return (ActivityGroupAllUserBinding)bind(component, view, R.layout.activity_group_all_user);
    }
}
