/*
 * Binds a BindingPhoneActivity to the activity_binding_phone layout by attaching three reusable
 * click listeners, one per activity method. The constructor maps the tree into six slots, hands
 * the five named views to the base constructor, clears the binding tags and calls invalidateAll,
 * which marks bit 0x2 and requests a rebind. setViewModel stores the activity and marks bit 0x1.
 * executeBindings, run later by the binding framework, reads and clears the bits under the lock
 * and, if either is set, builds or retargets the listeners and sets all three click handlers
 * together.
 */
package com.garrilix.hualu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.R;

/**
 * Wires three clicks to BindingPhoneActivity: back to onBack, sendButton to getCode and
 * loginButton to login.
 * Views with a click are found by their binding_N tags, the others by id.
 */
public class ActivityBindingPhoneBindingImpl extends ActivityBindingPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // editPhone takes slot 4 and editCode slot 5; slots 1 to 3 are the clickable views found
        // by tag, so the base constructor gets bindings[5] for editCode and bindings[4] for
        // editPhone.
        sViewsWithIds.put(R.id.editPhone, 4);
        sViewsWithIds.put(R.id.editCode, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    /**
     * Like the getCode listener above, these are created lazily in executeBindings the first time
     * a view model is present and kept for the binding's lifetime, with only their target changed
     * on later passes.
     */
    private OnClickListenerImpl1 mViewModelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnBackAndroidViewViewOnClickListener;

    public ActivityBindingPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindingPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base parameter order rather than slot order: 1 back, 5 editCode, 4
        // editPhone, 3 loginButton, 2 sendButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.back.setTag(null);
        this.sendButton.setTag(null);
        this.loginButton.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll comes after it so
        // the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 instead of OR-ing; since 0x2 & 0x3 is nonzero, the
                // next pass still reattaches all three listeners.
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
        // 5 is the id of viewModel.
        if (5 == variableId) {
            // A null variable is accepted and clears the clicks on the next pass; an object of
            // another type throws ClassCastException here, before anything is stored.
            setViewModel((com.garrilix.hualu.login.activity.BindingPhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.BindingPhoneActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is added, so a pending 0x2 from invalidateAll is kept, for example 0x2
            // becomes 0x3; the 0x3 mask in executeBindings catches either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so there is no observed field whose change could
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a setViewModel that lands during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.login.activity.BindingPhoneActivity viewModel = mViewModel;
        OnClickListenerImpl viewModelGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnBackAndroidViewViewOnClickListener = null;

        // A null viewModel leaves every listener null, which clears the click handlers below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::getCode
                    if (mViewModelGetCodeAndroidViewViewOnClickListener == null) {
                        mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside this branch viewModel is non-null, so setValue returns the cached
                    // instance and the local is never null here.
                    viewModelGetCodeAndroidViewViewOnClickListener = mViewModelGetCodeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::login
                    if (mViewModelLoginAndroidViewViewOnClickListener == null) {
                        mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelLoginAndroidViewViewOnClickListener = mViewModelLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onBack
                    if (mViewModelOnBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnBackAndroidViewViewOnClickListener = mViewModelOnBackAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three handlers are set in one block from the same local viewModel, so after a
            // pass they never point at two different activities.
            this.back.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.BindingPhoneActivity value;
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.BindingPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the clicked view, which is the send button, since this stub is set only on
            // sendButton.
            this.value.getCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.BindingPhoneActivity value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.BindingPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is the login button, the only view this stub is attached to.
            this.value.login(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.BindingPhoneActivity value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.login.activity.BindingPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever back calls this, since the stub is attached only after
            // setValue returned it for a non-null activity.
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
