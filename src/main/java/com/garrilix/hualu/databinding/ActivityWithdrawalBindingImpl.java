/*
 * Connects the activity_withdrawal layout to a WithdrawalActivity. button1 to button4 share a
 * single listener that calls chooseAmount, and withdrawalButton gets a second listener that calls
 * withdrawal. The abstract parent supplies the view fields and mViewModel, while this class fills
 * the bindings array, keeps dirty bits and applies the listeners. setViewModel and invalidateAll
 * each set a bit and request a rebind. The next executeBindings pass takes a snapshot of the bits,
 * clears them and installs the listeners. Both listener objects are made once and re-pointed at
 * the current view model on every pass.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.activity.WithdrawalActivity;

/**
 * Routes the four amount buttons to WithdrawalActivity.chooseAmount and the withdraw button to withdrawal.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions take slots 6 to 12; the five clickable views
        // are found by their binding tags and fill slots 1 to 5.
        sViewsWithIds.put(R.id.rlLayout, 6);
        sViewsWithIds.put(R.id.account, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.balance, 9);
        sViewsWithIds.put(R.id.linear, 10);
        sViewsWithIds.put(R.id.linear2, 11);
        sViewsWithIds.put(R.id.withdrawalText, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelChooseAmountAndroidViewViewOnClickListener;
    /**
     * Created on first use and reused afterwards, like the chooseAmount listener above.
     */
    private OnClickListenerImpl1 mViewModelWithdrawalAndroidViewViewOnClickListener;

    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the clickable views by tag, then the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: account is slot 7,
        // balance 9, the four amount buttons 1 to 4, withdrawalButton 5 and withdrawalText 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the five clickable views once they are located.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.withdrawalButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which installs null listeners until a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x2 still passes the 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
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
            // A value that is not a WithdrawalActivity throws ClassCastException; any other id
            // returns false.
            setViewModel((WithdrawalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawalActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit and keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 hear of the change now; the button listeners change only at the
        // next executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made during the pass set new bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses one view model even if the field is
        // reassigned meanwhile.
        WithdrawalActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelChooseAmountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelWithdrawalAndroidViewViewOnClickListener = null;

        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so both
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listeners null, which removes the handlers below.
                if (viewModel != null) {
                    // read viewModel::chooseAmount
                    viewModelChooseAmountAndroidViewViewOnClickListener = (((mViewModelChooseAmountAndroidViewViewOnClickListener == null) ? (mViewModelChooseAmountAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelChooseAmountAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::withdrawal
                    viewModelWithdrawalAndroidViewViewOnClickListener = (((mViewModelWithdrawalAndroidViewViewOnClickListener == null) ? (mViewModelWithdrawalAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelWithdrawalAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // All four amount buttons get the same listener object, so the only thing that separates a
        // button1 click from a button4 click is the View passed to chooseAmount.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button1.setOnClickListener(viewModelChooseAmountAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(viewModelChooseAmountAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(viewModelChooseAmountAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(viewModelChooseAmountAndroidViewViewOnClickListener);
            this.withdrawalButton.setOnClickListener(viewModelWithdrawalAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set on each binding pass by setValue.
         */
        private WithdrawalActivity value;
        public OnClickListenerImpl setValue(WithdrawalActivity value) {
            this.value = value;
            // Returning null for a null target makes the buttons' listener null instead of one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to chooseAmount.
            this.value.chooseAmount(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl but calls withdrawal, which is why it is a separate class.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WithdrawalActivity value;
        public OnClickListenerImpl1 setValue(WithdrawalActivity value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to withdrawal.
            this.value.withdrawal(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
