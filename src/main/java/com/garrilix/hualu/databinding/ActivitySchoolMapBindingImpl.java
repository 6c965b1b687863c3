/*
 * Binds the school map screen to a SchoolMapActivity acting as its view model. The constructor
 * maps seven view slots, passes six typed views to ActivitySchoolMapBinding and invalidates.
 * setViewModel or setVariable stores the activity, sets flag 0x1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the lock and points the location
 * button's click listener at the activity's move method.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySchoolMapBindingImpl extends ActivitySchoolMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 receives R.id.map and is cast to MapView in the constructor. Slot 0 is the root
        // and slot 1 is the location button; neither is listed here.
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.shapeView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.partner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelMoveAndroidViewViewOnClickListener;

    public ActivitySchoolMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 6, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root and the location button were found through their tags, so those tags are
        // cleared once the views are captured.
        this.locationButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass sets the button's
        // listener even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already satisfies the 0x3 mask in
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
        // Only id 5 is accepted and other ids return false. A value of the wrong type makes the
        // cast throw.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mall.activity.SchoolMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mall.activity.SchoolMapActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any invalidation flag that is already pending. Observers then hear
            // about id 5 before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any flag raised during the pass for a later pass
            // instead of losing it.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelMoveAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.mall.activity.SchoolMapActivity viewModel = mViewModel;

        // The mask 0x3 covers flag 0x1 (view model set) and flag 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listener null, which clears the button's click
                // handler below. Otherwise the single OnClickListenerImpl is reused and only
                // retargeted.
                if (viewModel != null) {
                    // read (viewModel::move)
                    viewModelMoveAndroidViewViewOnClickListener = (((mViewModelMoveAndroidViewViewOnClickListener == null) ? (mViewModelMoveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelMoveAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.locationButton.setOnClickListener(viewModelMoveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mall.activity.SchoolMapActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mall.activity.SchoolMapActivity value) {
            this.value = value;
            // A null target yields a null listener, so onClick never runs with a null value
            // through this binding.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.move(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
