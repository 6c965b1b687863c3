/*
 * Ties the address-list layout to an AddressListActivity. The constructor maps the inflated views
 * into an array. It passes the refresh layout and recycler view to the parent class and keeps the
 * root and the ShapeTextView at index 1. invalidateAll and setViewModel set bits in a shared dirty
 * mask and request a rebind. executeBindings then consumes the mask and points that text view's
 * clicks at the activity's addAddress.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take indexes 2 and 3, index 0 is the root and index 1 the bound text
        // view, which is why mapBindings is sized 4.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    // listeners
    private ActivityAddressListBindingImpl.OnClickListenerImpl mViewModelAddAddressAndroidViewViewOnClickListener;

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker from the view once mapping has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting with flag 1 set means the first executeBindings reaches the listener step even
        // if no view model is ever supplied.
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
        // Only id 5 is accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.AddressListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.AddressListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After construction the mask is 0x2; this makes it 0x3, and either bit passes the 0x3
            // test in executeBindings.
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
            // Taking and zeroing the mask under the lock means a concurrent setViewModel leaves
            // its own bit and rebind request for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.AddressListActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelAddAddressAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, so the click handler is removed
                // rather than left on an older activity.
                if (viewModel != null) {
                    // read viewModel::addAddress
                    viewModelAddAddressAndroidViewViewOnClickListener = (((mViewModelAddAddressAndroidViewViewOnClickListener == null) ? (mViewModelAddAddressAndroidViewViewOnClickListener = new ActivityAddressListBindingImpl.OnClickListenerImpl()) : mViewModelAddAddressAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelAddAddressAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.AddressListActivity value;
        /**
         * Returning null for a null activity keeps executeBindings from installing a listener
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.AddressListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addAddress(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
