/*
 * Wires the scan-login authorization layout to a ScanLoginAuthorizationActivity; the only bound
 * behaviour is a click listener on the button that calls the activity's login. The four-slot view
 * array from mapBindings feeds the base-class fields. setViewModel and invalidateAll set dirty
 * bits and request a rebind, and executeBindings consumes those bits and attaches or clears the
 * listener. The listener object is created once and retargeted on later view-model changes.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivityScanLoginAuthBindingImpl extends ActivityScanLoginAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView and tips are found by id into slots 2 and 3; neither receives bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tips, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelLoginAndroidViewViewOnClickListener;

    public ActivityScanLoginAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root ConstraintLayout, 1 for button, 2 for imageView and 3
        // for tips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScanLoginAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the button's listener reflects the current view model,
        // which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x2, and either 0x1 or 0x2 triggers the same full
                // rebind in executeBindings.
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
        // Only id 5 sets the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a concurrent setViewModel
            // schedules a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelLoginAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the local stays null, and setOnClickListener(null) below
            // removes the button's click handler.
            if (viewModel != null) {
                // read viewModel::login
                viewModelLoginAndroidViewViewOnClickListener = (((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelLoginAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.login(view); 
        }


        /**
         * Returns null for a null target so the caller never attaches a listener whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity value) {
            this.value = value; 
            return value == null ? null : this;}
    }
}
