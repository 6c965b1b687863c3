/*
 * Connects the edit-address layout to an EditAddressActivity through two click handlers: tvArea
 * calls selectCity and deleteButton calls deleteAddress. setViewModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock. When either low bit was set, it rebuilds both listeners from the current view
 * model and installs them. Each listener object is created on the first pass with a non-null view
 * model and reused after that; setValue only swaps the activity it forwards to.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each id-only view with its slot in the array that mapBindings fills. For example,
        // R.id.text goes to slot 6, and the constructor casts bindings[6] to TextView. Slots 0 to
        // 2 are not listed here; those are the views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipientName, 3);
        sViewsWithIds.put(R.id.editPhone, 4);
        sViewsWithIds.put(R.id.editAddressDetail, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.switchButton, 7);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0 and used only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached across passes and null until the first pass that sees a non-null view model.
     */
    private OnClickListenerImpl mViewModelSelectCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelDeleteAddressAndroidViewViewOnClickListener;

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7, which matches the highest index
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is consistent with onFieldChange, which returns false
        // unconditionally. The argument order must follow the superclass constructor exactly: slot
        // 2 becomes deleteButton and slot 1 becomes tvArea.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeEditText) bindings[5]
            , (com.hjq.shape.view.ShapeEditText) bindings[4]
            , (com.hjq.shape.view.ShapeEditText) bindings[3]
            , (com.garrilix.hualu.view.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        // Resets the tags of the views that were not found through sViewsWithIds, once their
        // references are stored.
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        // Ties this binding object to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules a first pass even if setViewModel is never called; with no view model, that
        // pass clears both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. Either bit is enough, because
                // executeBindings tests both 0x1 and 0x2 through the single mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for its view model, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.EditAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies listeners of property 5, then
     * asks for a rebind. The click listeners change only when executeBindings runs later.
     */
    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.EditAddressActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Reading and clearing the flags inside one lock means a setViewModel arriving
            // mid-pass sets a fresh bit and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.EditAddressActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelSelectCityListener = null;
        OnClickListenerImpl1 viewModelDeleteAddressListener = null;

        // Listeners are built only for a non-null view model. With null, both locals stay null,
        // and the step below removes the click listeners from both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // setValue returns the cached instance itself. So, for example, a second
                    // setViewModel with another activity reuses the same OnClickListenerImpl with
                    // its value replaced.
                    viewModelSelectCityListener = (((mViewModelSelectCityAndroidViewViewOnClickListener == null) ? (mViewModelSelectCityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSelectCityAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelDeleteAddressListener = (((mViewModelDeleteAddressAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAddressAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelDeleteAddressAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the block above, so installation happens exactly in the passes
        // where the listeners were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                this.deleteButton.setOnClickListener(viewModelDeleteAddressListener);
                this.tvArea.setOnClickListener(viewModelSelectCityListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.EditAddressActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.EditAddressActivity value) {
            this.value = value;
            // Returns null for a null activity, so setOnClickListener receives null instead of a
            // listener with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever activity setValue stored last.
            this.value.selectCity(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.EditAddressActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.mycenter.activity.EditAddressActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same contract as OnClickListenerImpl, but forwards the click to deleteAddress.
            this.value.deleteAddress(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
