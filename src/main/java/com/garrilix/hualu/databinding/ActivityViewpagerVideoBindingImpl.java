/*
 * Concrete binding for activity_viewpager_video that wires the back button's click to
 * ListVideoActivity.onBack. A long of dirty bits records what changed: setViewModel sets 0x1,
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings later takes a snapshot
 * of the bits, clears them under the object lock and rebuilds the listener if either bit is set.
 * One OnClickListenerImpl is created lazily, reused, and pointed at the current view model on each
 * pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Binds activity_viewpager_video to its ListVideoActivity: each click handler goes to the view of the same name.
 */
public class ActivityViewpagerVideoBindingImpl extends ActivityViewpagerVideoBinding  {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the pager is found by id, in slot 2; back is not listed, so mapBindings finds it by
        // its binding tag and puts it in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.garrilix.hualu.databinding.ActivityViewpagerVideoBindingImpl.OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityViewpagerVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into 3 slots: the root FrameLayout at 0, back at 1, the pager
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityViewpagerVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate this view.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules a first pass even if setViewModel is never called; with no view model that
        // pass gives the back button a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped, but 0x2 on its own still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work; the lock matches every writer
            // of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false, so the caller can tell it was not
        // applied. A value of the wrong type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.video.ListVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.video.ListVideoActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; OR keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told before the rebind is scheduled; the click listener
        // changes only at the next executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (count 0), so no field change triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setViewModel that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.databinding.ActivityViewpagerVideoBindingImpl.OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.video.ListVideoActivity viewModel = mViewModel;

        // 0x3 covers both bits: flags of 0x1 after setViewModel or 0x2 after invalidateAll each
        // enter this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null, and the setter below clears the
                // back button's handler; otherwise the cached OnClickListenerImpl is created once
                // and re-pointed.
                if (viewModel != null) {
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new com.garrilix.hualu.databinding.ActivityViewpagerVideoBindingImpl.OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that has either bit set, even when the listener object is the
            // same one as before.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target, replaced on each binding pass through setValue.
         */
        private com.garrilix.hualu.video.ListVideoActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.video.ListVideoActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than one
            // that would call onBack on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to onBack.
            value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
