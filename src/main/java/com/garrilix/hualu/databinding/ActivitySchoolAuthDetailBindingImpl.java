/*
 * Binds the school-auth detail layout to a SchoolAuthDetailActivity so that tapping the image view
 * calls that activity's bigImg with the tapped view. The constructor collects the layout's views
 * into a five-slot array, hands four of them to the superclass, and calls invalidateAll.
 * setViewModel and invalidateAll only mark bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the same lock and installs or removes
 * the click listener. One cached OnClickListenerImpl is reused across rebinds and is pointed at
 * whichever view model is current.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySchoolAuthDetailBindingImpl extends ActivitySchoolAuthDetailBinding   {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 2 to 4 are found by id, while slot 0
        // (the root scroll view) and slot 1 (the image view) are found by binding tag, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.schoolName, 3);
        sViewsWithIds.put(R.id.department, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @Nullable
    private OnClickListenerImpl mViewModelBigImgAndroidViewViewOnClickListener;

    public ActivitySchoolAuthDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the highest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolAuthDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 4, 1, 2 and 3 in that order, so any change to
        // sViewsWithIds must be matched by the indices here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.itheima.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings runs and sets up the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which does no harm because
                // executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id that setVariable accepts, to notify callbacks registered on this
        // binding.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step, so a setViewModel that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelBigImgAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
        // rebuilt; after setViewModel alone the flags are 0x1, which gives 1.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::bigImg
                        viewModelBigImgAndroidViewViewOnClickListener = ((mViewModelBigImgAndroidViewViewOnClickListener == null) ? (mViewModelBigImgAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBigImgAndroidViewViewOnClickListener).setValue(viewModel);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the local stays null, so this removes any earlier handler;
            // the cached listener keeps its old target but is no longer installed.
            this.imageView.setOnClickListener(viewModelBigImgAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.SchoolAuthDetailActivity value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bigImg(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
