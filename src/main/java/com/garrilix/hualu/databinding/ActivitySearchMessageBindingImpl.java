/*
 * Concrete binding for the message search screen that wires two click handlers. setViewModel
 * stores the SearchHistoryMessageActivity and marks flag 0x1, invalidateAll marks flag 0x2, and
 * each pass with either flag points the two click targets at onBack and clearContent through
 * cached listener objects. The flag word is guarded by this object's lock, and each pass takes a
 * snapshot and clears it before touching any view.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

/**
 * Concrete binding of activity_search_message. cancelButton calls onBack and clearView calls
 * clearContent on SearchHistoryMessageActivity.
 */
public class ActivitySearchMessageBindingImpl extends ActivitySearchMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not listed, so mapBindings reaches them by binding tag; the editor,
        // refresh layout and list are found by id.
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mOnBackListener;
    /**
     * Both listener objects start null and are created on the first pass that has an activity,
     * then reused.
     */
    @Nullable
    private OnClickListenerImpl1 mClearContentListener;

    public ActivitySearchMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 and 2 the tagged views, 3 to 5 the ids above; the base constructor
        // receives slot 5 before slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find the two click targets are cleared once they are mapped.
        this.cancelButton.setTag(null);
        this.clearView.setTag(null);
        setRootTag(root);
        // Last step, so the pass it requests sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits, so a pending 0x1 becomes 0x2; both lead to the
                // same full pass.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity) variable);
        }
        else {
            // Any other id returns false, so the caller learns this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x1, tells observers property 5 changed and requests a rebind, so the listeners
     * follow the new activity on the next pass.
     */
    public void setViewModel(@Nullable com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch lists no observed fields, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass are kept for another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClearContentAndroidViewViewOnClickListener = null;
        com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity viewModel = mViewModel;

        // Flag 0 (view model set) or flag 1 (invalidateAll) rebuilds the listeners; without a
        // view model they stay null and the views lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                        // setValue retargets each cached object at the current activity and
                        // returns it, since the activity is nonnull here.
                        viewModelOnBackAndroidViewViewOnClickListener = ((mOnBackListener == null) ? (mOnBackListener = new OnClickListenerImpl()) : mOnBackListener).setValue(viewModel);
                        viewModelClearContentAndroidViewViewOnClickListener = ((mClearContentListener == null) ? (mClearContentListener = new OnClickListenerImpl1()) : mClearContentListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.clearView.setOnClickListener(viewModelClearContentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is installed that would call onBack
            // on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls onBack on the activity stored last by setValue.
            this.value.onBack(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity value) {
            this.value = value;
            // Same rule as above: null in, null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to clearContent on the stored activity.
            this.value.clearContent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
