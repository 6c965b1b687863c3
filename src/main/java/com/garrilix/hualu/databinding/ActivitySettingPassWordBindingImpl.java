/*
 * Connects the password-setting layout to a SettingPassWordActivity, so that tapping the confirm
 * button calls the activity's confirm method with the tapped view. The constructor takes the views
 * found by mapBindings, hands them to the superclass and schedules a first bind. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then attaches or clears the click listener, reusing one
 * OnClickListenerImpl whose target activity is replaced on each pass.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

public class ActivitySettingPassWordBindingImpl extends ActivitySettingPassWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by ID, each mapped to its slot in the bindings array. Slots 0 and 1 (the
        // root layout and the confirm button) are not listed here; they are the two views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.isVisibleImg, 4);
        sViewsWithIds.put(R.id.passLayout, 5);
        sViewsWithIds.put(R.id.mPswEditText, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelConfirmAndroidViewViewOnClickListener;

    public ActivitySettingPassWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPassWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false. The casts must match the slot table: slot 1 is the confirm
        // button, 4 the visibility image, 6 the password field.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.garrilix.hualu.view.CustomMNPasswordEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Because executeBindings tests the mask 0x3, this bit alone is
                // enough to rerun the listener step.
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
        // Variable id 5 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable does not belong here.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.mycenter.activity.SettingPassWordActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.mycenter.activity.SettingPassWordActivity ViewModel) {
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
            // Copying and then zeroing the flags under the lock means a setViewModel call that
            // races with this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.mycenter.activity.SettingPassWordActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelConfirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null view model the local listener stays null, so the button's click
                // listener is removed below.
                if (viewModel != null) {
                    // read viewModel.confirm(android.view.View)
                    if (mViewModelConfirmAndroidViewViewOnClickListener == null) {
                        mViewModelConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelConfirmAndroidViewViewOnClickListener = mViewModelConfirmAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.mycenter.activity.SettingPassWordActivity value;
        /**
         * Returning null for a null activity lets the caller pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.mycenter.activity.SettingPassWordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
