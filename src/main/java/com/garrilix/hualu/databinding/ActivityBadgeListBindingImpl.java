/*
 * Links the badge-list layout to a BadgeListActivity through two click handlers. The constructor
 * resolves sixteen views by index, passes thirteen id-bearing ones to the parent class and keeps
 * the root RelativeLayout, an ImageView and a TextView. invalidateAll and setViewModel set bits in
 * a shared dirty mask and request a rebind. executeBindings consumes the mask and routes the
 * ImageView's clicks to onBack and the TextView's clicks to rightClick.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityBadgeListBindingImpl extends ActivityBadgeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-bearing views fill indexes 3 to 15, after the root at 0 and the two click targets at
        // 1 and 2, so mapBindings needs an array of 16.
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.badgeLayout, 4);
        sViewsWithIds.put(R.id.comeImg, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.collapsingToolbar, 8);
        sViewsWithIds.put(R.id.constraintCollaps, 9);
        sViewsWithIds.put(R.id.iv_scale, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private ActivityBadgeListBindingImpl.OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    private ActivityBadgeListBindingImpl.OnClickListenerImpl1 mViewModelRightClickAndroidViewViewOnClickListener;

    public ActivityBadgeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBadgeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent constructor's parameter order, so indexes jump around (7, 4, 3,
        // 8, ...). Each index must line up with its type and slot, or a cast fails, or a
        // same-typed view such as count and tag is silently swapped.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags of the three kept views drops their binding markers once mapping has
        // read them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass is queued with flag 1 set, so both click targets get their listeners
        // applied, null ones if no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is handled; other ids return false without touching the binding.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.BadgeListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.BadgeListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 joins any pending flag 1; executeBindings tests both with the 0x3 mask, so
            // either bit alone refreshes both listeners.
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
            // The mask is read and zeroed as one step under the lock; a setViewModel arriving
            // afterward sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.BadgeListActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRightClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both cached listener objects are created lazily and then only retargeted by
                // setValue; with a null view model both stay null.
                if (viewModel != null) {
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new ActivityBadgeListBindingImpl.OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::rightClick
                    viewModelRightClickAndroidViewViewOnClickListener = (((mViewModelRightClickAndroidViewViewOnClickListener == null) ? (mViewModelRightClickAndroidViewViewOnClickListener = new ActivityBadgeListBindingImpl.OnClickListenerImpl1()) : mViewModelRightClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated in the same pass because the two listeners depend on the same
            // flags; a null listener clears the handler.
            this.mboundView1.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelRightClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.BadgeListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.BadgeListActivity value) {
            this.value = value;
            // Returning null for a null activity keeps onBack from being called on null through
            // this binding.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBack(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.BadgeListActivity value;
        /**
         * Kept separate from OnClickListenerImpl so each view holds its own cached listener
         * forwarding to a different activity method, with the same null rule in setValue.
         */
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.BadgeListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.rightClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
