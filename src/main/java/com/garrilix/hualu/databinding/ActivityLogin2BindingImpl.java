/*
 * Concrete binding of activity_login2. The constructor maps nine slots, passes eight to the base
 * class, keeps the root ConstraintLayout and marks the binding dirty. setViewModel stores a
 * LoginActivity2, sets flag 0, notifies id 5 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock. When flag 0 or 1 is set, it points five cached listeners at the
 * current view model and installs them, or installs null on all five when the view model is null.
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
 * Wires five clicks to LoginActivity2: sendButton to getCode, loginButton to login, checkBox to
 * onProtocolButton, weChatLogin to setWeChatLogin and qqLogin to setQQLogin.
 * Views with a click are found by their binding_N tags, the others by id.
 */
public class ActivityLogin2BindingImpl extends ActivityLogin2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 come after the clickable views in slots 1 to 5, and the constructor's casts
        // depend on these numbers.
        sViewsWithIds.put(R.id.editPhone, 6);
        sViewsWithIds.put(R.id.editCode, 7);
        sViewsWithIds.put(R.id.tvServicePrivate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use in executeBindings and reused after that, one
     * per LoginActivity2 method.
     */
    private OnClickListenerImpl1 mViewModelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnProtocolButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetQQLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelSetWeChatLoginAndroidViewViewOnClickListener;

    public ActivityLogin2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLogin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 sendButton, 2 loginButton, 3 checkBox, 4 weChatLogin, 5 qqLogin, 6
        // editPhone, 7 editCode, 8 tvServicePrivate.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of the five clickable views are cleared now that mapBindings has read them.
        this.sendButton.setTag(null);
        this.loginButton.setTag(null);
        this.checkBox.setTag(null);
        this.weChatLogin.setTag(null);
        this.qqLogin.setTag(null);
        setRootTag(root);
        // Sets flag 1 and schedules the first executeBindings; no listener is installed before
        // that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so the next pass reapplies all five listeners even when the
                // view model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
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
            setViewModel((com.garrilix.hualu.login.activity.LoginActivity2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.login.activity.LoginActivity2 ViewModel) {
        // Stored before the flag is set, so the scheduled pass reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 5, then asks for executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset together under the lock; a setViewModel during the pass sets flags
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all five listeners target the same view model.
        com.garrilix.hualu.login.activity.LoginActivity2 viewModel = mViewModel;
        OnClickListenerImpl viewModelGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnProtocolButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSetQQLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelSetWeChatLoginAndroidViewViewOnClickListener = null;

        // A null viewModel leaves every listener null, which clears the click handlers below.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each block below creates its listener once and afterwards only calls setValue,
                // so repeated rebinds allocate nothing new.
                if (viewModel != null) {
                    // read viewModel::getCode
                    if (mViewModelGetCodeAndroidViewViewOnClickListener == null) {
                        mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null view model.
                    viewModelGetCodeAndroidViewViewOnClickListener = mViewModelGetCodeAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::login
                    if (mViewModelLoginAndroidViewViewOnClickListener == null) {
                        mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelLoginAndroidViewViewOnClickListener = mViewModelLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onProtocolButton
                    if (mViewModelOnProtocolButtonAndroidViewViewOnClickListener == null) {
                        mViewModelOnProtocolButtonAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnProtocolButtonAndroidViewViewOnClickListener = mViewModelOnProtocolButtonAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setQQLogin
                    if (mViewModelSetQQLoginAndroidViewViewOnClickListener == null) {
                        mViewModelSetQQLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelSetQQLoginAndroidViewViewOnClickListener = mViewModelSetQQLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::setWeChatLogin
                    if (mViewModelSetWeChatLoginAndroidViewViewOnClickListener == null) {
                        mViewModelSetWeChatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelSetWeChatLoginAndroidViewViewOnClickListener = mViewModelSetWeChatLoginAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when flag 0 or 1 is set. For example, after invalidateAll the flags are 0x2,
            // and 0x2 & 0x3 = 0x2, so all five listeners are reapplied.
            this.sendButton.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.checkBox.setOnClickListener(viewModelOnProtocolButtonAndroidViewViewOnClickListener);
            this.weChatLogin.setOnClickListener(viewModelSetWeChatLoginAndroidViewViewOnClickListener);
            this.qqLogin.setOnClickListener(viewModelSetQQLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.LoginActivity2 value;
        /**
         * A null target returns null so the view's listener is cleared; any other value returns
         * this.
         */
        public OnClickListenerImpl setValue(com.garrilix.hualu.login.activity.LoginActivity2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged.
            this.value.getCode(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to login and is installed on
     * loginButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.LoginActivity2 value;
        public OnClickListenerImpl1 setValue(com.garrilix.hualu.login.activity.LoginActivity2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0); 
        }
    }
    /**
     * Forwards to onProtocolButton and is installed on checkBox.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.LoginActivity2 value;
        public OnClickListenerImpl2 setValue(com.garrilix.hualu.login.activity.LoginActivity2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProtocolButton(arg0); 
        }
    }
    /**
     * Forwards to setQQLogin and is installed on qqLogin.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.LoginActivity2 value;
        public OnClickListenerImpl3 setValue(com.garrilix.hualu.login.activity.LoginActivity2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setQQLogin(arg0); 
        }
    }
    /**
     * Forwards to setWeChatLogin and is installed on weChatLogin.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.garrilix.hualu.login.activity.LoginActivity2 value;
        public OnClickListenerImpl4 setValue(com.garrilix.hualu.login.activity.LoginActivity2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setWeChatLogin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
