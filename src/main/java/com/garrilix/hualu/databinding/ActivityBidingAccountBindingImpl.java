/*
 * Connects the activity_biding_account layout to a BidingAccountActivity. The constructor maps the
 * view tree into four slots, clears their binding tags and schedules a first pass, and
 * executeBindings then attaches one reusable click listener to the ShapeTextView in slot 1.
 * setViewModel and invalidateAll both set bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings takes and clears those bits in one locked step and rewires the click
 * only when bit 0x1 or 0x2 is set. The two EditText fields are only located here and passed up to
 * the base class.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.BidingAccountActivity;

/**
 * Routes the bind button to BidingAccountActivity.onBidingAccount.
 */
public class ActivityBidingAccountBindingImpl extends ActivityBidingAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // editName goes to slot 2 and editAccount to slot 3, which is why the constructor passes
        // bindings[3] before bindings[2] to match the base constructor's editAccount, editName
        // order.
        sViewsWithIds.put(R.id.editName, 2);
        sViewsWithIds.put(R.id.editAccount, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnBidingAccountAndroidViewViewOnClickListener;

    public ActivityBidingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the clickable views by tag, then the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBidingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags on slots 0 and 1 were needed only by mapBindings to find them, so they
        // are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the pass it schedules
        // finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits already pending, such as the initial all-ones
                // value, are replaced by 0x2, which still matches the 0x3 mask in executeBindings.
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
        // 5 is the id of the viewModel variable.
        if (5 == variableId) {
            setViewModel((BidingAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BidingAccountActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 marks the view model changed; for example flags 0x0 become 0x1, and 0x1
            // & 0x3 is nonzero, so the next pass rebinds the click.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding hear of the change to variable 5 now; the view
        // itself is rewired only in the requested pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given 0 local fields), so a field change
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BidingAccountActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBidingAccountAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listeners null, which removes the handlers below.
                if (viewModel != null) {
                    // read viewModel::onBidingAccount
                    viewModelOnBidingAccountAndroidViewViewOnClickListener = (((mViewModelOnBidingAccountAndroidViewViewOnClickListener == null) ? (mViewModelOnBidingAccountAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBidingAccountAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnBidingAccountAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BidingAccountActivity value;
        public OnClickListenerImpl setValue(BidingAccountActivity value) {
            this.value = value;
            // Returning this lets executeBindings attach the same instance on every pass with only
            // its target changed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the button calls this, since the instance is attached
            // only after setValue returned it for a non-null activity.
            this.value.onBidingAccount(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
