/*
 * Concrete binding for activity_withdrawal_record_detail that maps the layout's views into nine
 * slots, with the root LinearLayout at slot 0, and hands the eight TextViews to the parent. No
 * view reads a binding expression, so executeBindings only resets the dirty bits. setViewModel
 * stores the value without setting a bit or requesting a rebind. hasPendingBindings therefore
 * reports true only between invalidateAll and the next pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.WithdrawalRecordDetailActivity;

/**
 * Binding with no expressions; it exposes the text lines and stores the view model.
 */
public class ActivityWithdrawalRecordDetailBindingImpl extends ActivityWithdrawalRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are assigned by id; every view here is found by id, none by tag.
        sViewsWithIds.put(R.id.statusText, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.accountChannel, 4);
        sViewsWithIds.put(R.id.account, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.createDate, 7);
        sViewsWithIds.put(R.id.auditDate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawalRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its arguments in alphabetical order, so the slots come out shuffled:
        // account 5, accountChannel 4, auditDate 8, createDate 7, name 6, price 3, statusText 1,
        // tips 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops earlier bits; only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between invalidateAll and the next executeBindings.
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
            // Unknown ids return false; a value of the wrong type for id 5 throws
            // ClassCastException.
            setViewModel((WithdrawalRecordDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only; no view in this layout reads it.
     */
    public void setViewModel(@Nullable WithdrawalRecordDetailActivity ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no view values to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
