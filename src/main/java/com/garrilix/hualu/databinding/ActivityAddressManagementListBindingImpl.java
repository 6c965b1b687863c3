/*
 * Connects the address-management layout to an AddressManagementListActivity. The constructor
 * resolves five views by index and gives the tab layout, top layout and view pager to the parent
 * class. It keeps the root and a ShapeTextView itself. A dirty mask written by invalidateAll and
 * setViewModel under the object's lock tells executeBindings whether to refresh that text view's
 * click listener, which forwards to the activity's addAddress.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityAddressManagementListBindingImpl extends ActivityAddressManagementListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to indexes 2 to 4, with 0 the root and 1 the click target, giving the array size
        // of 5 used by mapBindings.
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    // listeners
    private ActivityAddressManagementListBindingImpl.OnClickListenerImpl mViewModelAddAddressAndroidViewViewOnClickListener;

    public ActivityAddressManagementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressManagementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not index order: tab layout is index 3,
        // top layout 2, view pager 4; swapping them would make a cast throw.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first rebind with flag 1 set, so the listener step runs even before any view
        // model arrives.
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
        // Only id 5 routes to setViewModel; the cast throws if a non-null object is not an
        // AddressManagementListActivity.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.AddressManagementListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.AddressManagementListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 5 are notified before the rebind request, and views update on
        // the next pass.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means bits set after this point start a fresh pass instead
            // of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.AddressManagementListActivity viewModel = mViewModel;
        android.view.View.OnClickListener viewModelAddAddressAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the listener null; otherwise one cached listener object
                // is created on first use, and setValue points it at the current activity.
                if (viewModel != null) {
                    // read viewModel::addAddress
                    viewModelAddAddressAndroidViewViewOnClickListener = (((mViewModelAddAddressAndroidViewViewOnClickListener == null) ? (mViewModelAddAddressAndroidViewViewOnClickListener = new ActivityAddressManagementListBindingImpl.OnClickListenerImpl()) : mViewModelAddAddressAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with a null listener too, which clears any earlier click handler.
            this.mboundView1.setOnClickListener(viewModelAddAddressAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.AddressManagementListActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.AddressManagementListActivity value) {
            this.value = value;
            // A null activity yields a null listener, so onClick is not reached with a null value
            // through this binding.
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
