/*
 * Binds the settings screen: it finds two views, the root ConstraintLayout and a ShapeTextView,
 * and attaches a click listener to the second that forwards to SettingActivity.notification. The
 * dirty-bit flow matches the other bindings: setViewModel sets 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears the bits under the lock before it sets the listener. The
 * listener instance is cached and re-pointed at the current activity on each rebind.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Both tables are null: there are no included layouts and no views reached by id, so no view
     * is exposed as a public field.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only view with an expression; it receives the notification click listener.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    // variables
    private ActivitySettingBindingImpl.OnClickListenerImpl mViewModelNotificationAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so the first rebind always runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root, 1 the ShapeTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag after mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and falls inside the 0x3 mask tested by
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one notifyPropertyChanged uses in setViewModel; any other id is rejected.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.SettingActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.SettingActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelNotificationAndroidViewViewOnClickListener = null;

        // Runs after either a new activity (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves the listener null, and the assignment below then removes
                // the click handler.
                if (viewModel != null) {
                    // read viewModel::notification
                    viewModelNotificationAndroidViewViewOnClickListener = ((mViewModelNotificationAndroidViewViewOnClickListener == null) ? (mViewModelNotificationAndroidViewViewOnClickListener = new ActivitySettingBindingImpl.OnClickListenerImpl()) : mViewModelNotificationAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached only when a bit in the 0x3 mask was set.
            this.mboundView1.setOnClickListener(viewModelNotificationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SettingActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.SettingActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's notification handler.
            this.value.notification(arg0); 
        }
    }
}
